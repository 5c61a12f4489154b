/*
 * Draws candlestick data sets onto a canvas. drawData walks each visible set, and for every entry
 * in the visible x range it draws either a candle (a body plus upper and lower shadows) or an OHLC
 * bar (a high-low line with open and close ticks), depending on the set's showCandleBar flag.
 * drawValues places formatted labels and icons above each entry's pixel position, and
 * drawHighlighted positions highlight lines at the middle of the entry's high-low range. All y
 * values are scaled by the animator's phaseY before transforming, so candles grow from zero while
 * an animation runs. The coordinate buffers are shared instance fields rewritten for every entry,
 * so one renderer must not draw from two threads at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

/**
 * @Desc k线
 */

public class CandleRenderer extends DataRenderer {

    /**
     * Source of the candle data and of the per-axis transformers that turn values into pixels.
     */
    public CandleDataProvider candleChart;

    /**
     * Holds two vertical segments as x,y pairs for drawLines: high to the upper body edge, then
     * low to the lower body edge.
     */
    public float[] shadowBuffer = new float[8];
    /**
     * Body rectangle as left, close-y, right, open-y; it is transformed to pixels in place.
     */
    public float[] barRectBuffer = new float[4];
    /**
     * The high-low, open-tick and close-tick buffers below are used only when candle bars are off,
     * each holding one line segment.
     */
    public float[] highLowBuffer = new float[4];
    public float[] openTickBuffer = new float[4];
    public float[] closeTickBuffer = new float[4];

    public CandleRenderer(CandleDataProvider chart, ChartAnimator animator,
                          ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        candleChart = chart;
    }

    /**
     * Nothing to prepare, because every buffer is allocated with a fixed size when the field is
     * declared.
     */
    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas c) {

        CandleData candleData = candleChart.getCandleData();

        for (CandleDataSet set : candleData.getDataSets()) {

            if (set.isVisible())
                drawCandleDataSet(c, set);
        }
    }

    public void drawCandleDataSet(Canvas c, CandleDataSet dataSet) {

        // The transformer matches the axis the set is plotted against, so left-axis and right-axis
        // sets map differently.
        Transformer trans = candleChart.getTransformer(dataSet.getAxisDependency());

        float phaseY = animator.getPhaseY();

        float barSpace = dataSet.getBarSpace();
        boolean showCandleBar = dataSet.getShowCandleBar();

        // xBounds limits the loop to visible entries; the upper bound is inclusive, so min 3 and
        // range 4 visit indexes 3 through 7.
        xBounds.set(candleChart, dataSet);

        // The shadow width is set once per set and applies to every stroked line drawn below,
        // ticks included.
        renderPaint.setStrokeWidth(dataSet.getShadowWidth());

        // draw the body
        for (int j = xBounds.min; j <= xBounds.range + xBounds.min; j++) {

            // get the entry
            CandleEntry e = dataSet.getEntryForIndex(j);

            // Indexes without an entry are skipped rather than stopping the loop.
            if (e == null)
                continue;

            final float xPos = e.getX();

            final float open = e.getOpen();
            final float close = e.getClose();
            final float high = e.getHigh();
            final float low = e.getLow();

            if (showCandleBar) {
                // calculate the shadow

                shadowBuffer[0] = xPos;
                shadowBuffer[2] = xPos;
                shadowBuffer[4] = xPos;
                shadowBuffer[6] = xPos;

                // Each shadow goes from an extreme to the nearer body edge. Example: open 10,
                // close 8, high 12, low 6 and phaseY 1 give segments 12 to 10 and 6 to 8.
                if (open > close) {
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = open * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = close * phaseY;
                } else if (open < close) {
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = close * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = open * phaseY;
                } else {
                    // When open equals close, both segments end at the open level, so the shadow
                    // is one unbroken line from high to low.
                    shadowBuffer[1] = high * phaseY;
                    shadowBuffer[3] = open * phaseY;
                    shadowBuffer[5] = low * phaseY;
                    shadowBuffer[7] = shadowBuffer[3];
                }

                // Converts the value coordinates to pixels in place, which is why the buffer is
                // refilled for every entry.
                trans.pointValuesToPixel(shadowBuffer);

                // draw the shadow

                // a color left at ColorTemplate.COLOR_NONE means the entry's own data set color is used
                if (dataSet.getShadowColorSameAsCandle()) {

                    // The shadow takes the body's direction color here, so a candle and its wick
                    // always match.
                    if (open > close) {
                        renderPaint.setColor( dataSet.getDecreasingColor() == ColorTemplate.COLOR_NONE ? dataSet.getColor(j)
                                : dataSet.getDecreasingColor());
                    } else if (open < close) {
                        renderPaint.setColor(dataSet.getIncreasingColor() == ColorTemplate.COLOR_NONE ? dataSet.getColor(j)
                                : dataSet.getIncreasingColor());
                    } else {
                        renderPaint.setColor(dataSet.getNeutralColor() == ColorTemplate.COLOR_NONE ? dataSet.getColor(j)
                                : dataSet.getNeutralColor());
                    }
                } else {

                    renderPaint.setColor(dataSet.getShadowColor() == ColorTemplate.COLOR_NONE
                            ? dataSet.getColor(j)
                            : dataSet.getShadowColor());
                }

                // Shadows are always stroked, whatever style the body uses; the body branches set
                // their own style afterwards.
                renderPaint.setStyle(Paint.Style.STROKE);

                c.drawLines(shadowBuffer, renderPaint);


                // calculate the body

                barRectBuffer[0] = xPos - 0.5f + barSpace;
                // The body spans xPos ± (0.5 − barSpace): with xPos 5 and barSpace 0.1 it runs
                // from 4.6 to 5.4. Its vertical edges are close and open, in either order.
                barRectBuffer[1] = close * phaseY;
                barRectBuffer[2] = xPos + 0.5f - barSpace;
                barRectBuffer[3] = open * phaseY;

                trans.pointValuesToPixel(barRectBuffer);

                // draw body differently for increasing and decreasing entry
                if (open > close) { // decreasing

                    if (dataSet.getDecreasingColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getDecreasingColor());

                    renderPaint.setStyle(dataSet.getDecreasingPaintStyle());

                    // Open is passed as the top edge here; on a non-inverted axis the larger value
                    // has the smaller pixel y, so this keeps top above bottom.
                    c.drawRect(barRectBuffer[0], barRectBuffer[3], barRectBuffer[2], barRectBuffer[1], renderPaint);

                } else if (open < close) {

                    if (dataSet.getIncreasingColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getIncreasingColor());

                    renderPaint.setStyle(dataSet.getIncreasingPaintStyle());

                    // For a rising candle close is the larger value, so close is the top edge.
                    c.drawRect(barRectBuffer[0], barRectBuffer[1], barRectBuffer[2], barRectBuffer[3], renderPaint);

                } else {

                    if (dataSet.getNeutralColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getNeutralColor());

                    // A doji has zero height, so it is drawn as a horizontal line at the open
                    // level rather than as a rectangle.
                    c.drawLine(barRectBuffer[0], barRectBuffer[1], barRectBuffer[2], barRectBuffer[3], renderPaint);
                }

            } else {

               // OHLC mode: a vertical line from high to low, with the open tick to the left of it
               // and the close tick to the right.
               highLowBuffer[0] = xPos;
               highLowBuffer[1] = high * phaseY;
               highLowBuffer[2] = xPos;
               highLowBuffer[3] = low * phaseY;

               // The open tick starts at the same inset left edge the body would use and ends at
               // the center line.
               openTickBuffer[0] = xPos - 0.5f + barSpace;
               openTickBuffer[1] = open * phaseY;
               openTickBuffer[2] = xPos;
               openTickBuffer[3] = open * phaseY;

               closeTickBuffer[0] = xPos + 0.5f - barSpace;
               closeTickBuffer[1] = close * phaseY;
               closeTickBuffer[2] = xPos;
               closeTickBuffer[3] = close * phaseY;

               trans.pointValuesToPixel(highLowBuffer);
               trans.pointValuesToPixel(openTickBuffer);
               trans.pointValuesToPixel(closeTickBuffer);

                // draw the ticks

                // color the ticks differently for increasing and decreasing entry
                if (open > close) {
                    // Ticks and the high-low line share one color chosen by direction, falling
                    // back to the entry's set color when no direction color is set.
                    if (dataSet.getDecreasingColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getDecreasingColor());
                } else if (open < close) {
                    if (dataSet.getIncreasingColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getIncreasingColor());
                } else {
                    if (dataSet.getNeutralColor() == ColorTemplate.COLOR_NONE)
                        renderPaint.setColor(dataSet.getColor(j));
                    else
                        renderPaint.setColor(dataSet.getNeutralColor());
                }

                c.drawLine(highLowBuffer[0], highLowBuffer[1], highLowBuffer[2], highLowBuffer[3], renderPaint);

                c.drawLine(openTickBuffer[0], openTickBuffer[1], openTickBuffer[2], openTickBuffer[3], renderPaint);

                c.drawLine(closeTickBuffer[0], closeTickBuffer[1], closeTickBuffer[2], closeTickBuffer[3], renderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // if values are drawn
        if (isDrawingValuesAllowed(candleChart)) {

            List<CandleDataSet> dataSets = candleChart.getCandleData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                CandleDataSet dataSet = dataSets.get(i);

                // Sets whose values should not be drawn, and sets with no entries, are passed over
                // before any layout work.
                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1)
                    continue;

                applyValueTextStyle(dataSet);

                Transformer trans = candleChart.getTransformer(dataSet.getAxisDependency());

                xBounds.set(candleChart, dataSet);

                // The result is a flat array of x,y pixel pairs starting at xBounds.min, so pair
                // j/2 belongs to entry j/2 + xBounds.min.
                float[] positions = trans.generateTransformedValuesCandle(dataSet,
                        animator.getPhaseX(), animator.getPhaseY(), xBounds.min, xBounds.max);

                // Labels sit 5 dp above the entry's transformed point.
                float yOffset = Utils.convertDpToPixel(5f);

                ValueFormatter formatter = dataSet.getValueFormatter();

                // The icon offset is converted from dp to pixels once per set. This FSize is
                // returned through recycleInstance after the entry loop.
                FSize iconsOffset = FSize.getInstance(dataSet.getIconsOffset());
                iconsOffset.width = Utils.convertDpToPixel(iconsOffset.width);
                iconsOffset.height = Utils.convertDpToPixel(iconsOffset.height);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    // Stopping at the first point past the right edge assumes positions grow left
                    // to right; points left of the view or outside it vertically are only skipped.
                    if (!viewPortHandler.isInBoundsRight(x))
                        break;

                    if (!viewPortHandler.isInBoundsLeft(x) || !viewPortHandler.isInBoundsY(y))
                        continue;

                    CandleEntry entry = dataSet.getEntryForIndex(j / 2 + xBounds.min);

                    // The text label and the icon are controlled separately, so either can appear
                    // without the other.
                    if (dataSet.isDrawValuesEnabled()) {
                        String val = formatter.getCandleLabel(entry);

                        drawValueText(c,val, x, y - yOffset, dataSet.getValueTextColor(j / 2));
                    }

                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = entry.getIcon();

                        // Icons are drawn at their intrinsic size, shifted by the converted offset
                        // from the entry's point.
                        Utils.drawImage(c, icon,(int) (x + iconsOffset.width),
                                (int) (y + iconsOffset.height), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }

                FSize.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * Sets the paint color on every call, because one paint serves labels of different colors.
     */
    public void drawValueText(Canvas canvas, String text, float x, float y, int color) {
        valuePaint.setColor(color);
        canvas.drawText(text, x, y, valuePaint);
    }

    /**
     * Candles draw nothing beyond data, values and highlights.
     */
    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        CandleData candleData = candleChart.getCandleData();

        for (Highlight high : indices) {

            // A highlight pointing at a missing set, or at a set with highlighting disabled, is
            // ignored.
            CandleDataSet set = (CandleDataSet) candleData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());

            // Only entries inside the current x bounds get highlight lines.
            if (isInBoundsX(e, set)) {

                float lowValue = e.getLow() * animator.getPhaseY();
                float highValue = e.getHigh() * animator.getPhaseY();
                // The highlight's y is the middle of the animated range. Example: low 10, high 20
                // and phaseY 0.5 give 5 and 10, so y is 7.5.
                float y = (lowValue + highValue) / 2f;

                MPPointD pix = candleChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), y);

                // The pixel position is stored on the highlight before the lines are drawn.
                high.setDraw((float) pix.xCoord, (float) pix.yCoord);

                drawHighlightLines(c, (float) pix.xCoord, (float) pix.yCoord, set);
            }
        }
    }
}
