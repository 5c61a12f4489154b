package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public abstract class AxisRenderer extends Renderer {

    /** base axis this axis renderer works with */
    public AxisBase axis;

    /** transformer to transform values to screen pixels and return */
    public Transformer transformer;

    /** paint object used for drawing the labels */
    public Paint labelPaint;

    /** paint for the grid lines */
    public Paint gridPaint;

    public Paint axisLinePaint;

    /** paint used for the limit lines */
    public Paint limitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);

        this.transformer = trans;
        this.axis = axis;

        if (this.viewPortHandler != null) {

            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAlpha(90);

            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);

            limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            limitLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values.
     *
     * @param min           - the minimum value in the data object for this axis
     * @param max           - the maximum value in the data object for this axis
     */
    public void computeAxisValues(float min, float max) {

        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);

        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[]{};
            axis.centeredEntries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = ChartUtils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (axis.isGranularityEnabled())
            interval = interval < axis.getGranularity() ? axis.getGranularity() : interval;

        // Normalize interval
        double intervalMagnitude = ChartUtils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (axis.isForceLabelsEnabled()) {

            interval = ((float) range / (float) (labelCount - 1));
            axis.entryCount = labelCount;

            if (axis.entries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                axis.entries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                axis.entries[i] = v;
                v += interval;
            }

            n = labelCount;

            // no forced count
        } else {

            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centeringEnabled) {
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : ChartUtils.nextUp(Math.floor(max / interval) * interval);

            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            axis.entryCount = n;

            if (axis.entries.length < n) {
                // Ensure stops contains at least numStops elements.
                axis.entries = new float[n];
            }

            for (int i = 0; i < n; i++) {
                if (first == 0.0) { // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                    first = 0.0;
                }

                axis.entries[i] = (float) first;
                first += interval;
            }
        }

        // set decimals
        if (interval < 1) {
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }

        if (centeringEnabled) {

            if (axis.centeredEntries.length < n) {
                // Ensure stops contains at least numStops elements.
                axis.centeredEntries = new float[n];
            }

            float offset = ((float) interval) / 2f;

            for (int i = 0; i < n; i++) {
                axis.centeredEntries[i] = axis.entries[i] + offset;
            }
        }
    }

    /**
     * if this method is overwritten make sure to pass the correct max value to the
     * {@link AxisRenderer#computeAxisValues(float, float)} method
     */
    public void computeAxis(float min, float max, boolean inverted) {

        // calculate the starting and ending point of the y-labels (depending on
        // zoom / contentrect bounds)
        if (this.viewPortHandler != null && this.viewPortHandler.contentWidth() > 10 && !this.viewPortHandler.isFullyZoomedOutY()) {

            PointD p1 = transformer.getValuesByTouchPoint(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentTop());
            PointD p2 = transformer.getValuesByTouchPoint(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentBottom());

            if (!inverted) {
                min = (float) p2.yCoord;
                max = (float) p1.yCoord;
            } else {
                min = (float) p1.yCoord;
                max = (float) p2.yCoord;
            }

            PointD.recycle(p1);
            PointD.recycle(p2);
        }

        computeAxisValues(min, max);
    }

    /**
     * Returns the Paint object used for drawing the axis (labels).
     */
    public Paint getLabelPaint() {
        return labelPaint;
    }
}
