/*
 * Models an animated rectangle as its name, animated position, size and corner radius, plus a
 * reversed flag, all held in final fields. toContent turns the model into a RectangleDrawContent
 * that renders it for a given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ShapeModel {
    public final String name;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatedPointValue size;
    public final AnimatedFloatValue cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatedValue<PointF, PointF> position, AnimatedPointValue size,
                          AnimatedFloatValue cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    public AnimatedFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatedPointValue getSize() {
        return size;
    }

    /**
     * Each call creates a new RectangleDrawContent bound to this model, the drawable and the
     * layer.
     */
    @Override public DrawContent toContent(LottieDrawable drawable, ContentLayer layer) {
        return new RectangleDrawContent(drawable, layer, this);
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Only position and size are printed; name, corner radius and reversed are left out.
     */
    @Override public String toString() {
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
