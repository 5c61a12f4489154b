/*
 * Builds the offset matrix that places chart content inside the viewport's offsets and mirrors x
 * when the chart is inverted.
 */
package unnamed;

/**
 * Transformer whose offset matrix is mirrored horizontally when inverted.
 */
public class FlipTransformer extends Transformer {

    public FlipTransformer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareMatrixFlip(boolean inverted) {
        // Resetting first stops repeated calls from stacking translations.
        matrixOffset.reset();
        if (!inverted)
            matrixOffset.postTranslate(viewPortHandler.offsetLeft(), viewPortHandler.getChartHeight()- viewPortHandler.offsetBottom());
        else {
            // With the scale applied after the translation, x maps to (width − offsetRight) − x,
            // so x = 0 lands on the right content edge.
            matrixOffset.setTranslate(-(viewPortHandler.getChartWidth() - viewPortHandler.offsetRight()), viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
            matrixOffset.postScale(-1.0f, 1.0f);
        }
    }
}
