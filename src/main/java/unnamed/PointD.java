/*
 * Mutable double-precision point held in a shared static pool, so callers can borrow instances
 * with obtain and hand them back with recycle instead of allocating.
 */
package unnamed;

/**
 * Double precision Point coordinates
 */
public class PointD extends ObjectPool.Poolable {

    public double xCoord;

    public double yCoord;

    public static ObjectPool<PointD> pool = ObjectPool.create(64, new PointD(0.0, 0.0));

    static {
        pool.setReplenishPercentage(0.5f);
    }

    public PointD(double x, double y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    /**
     * A pooled instance may still hold its previous coordinates, so both are overwritten before it
     * is returned.
     */
    public static PointD obtain(double x, double y) {
        PointD result = pool.get();
        result.xCoord = x;
        result.yCoord = y;
        return result;
    }

    public static void recycle(PointD instance) {
        pool.recycle(instance);
    }

    @Override
    public ObjectPool.Poolable instantiate() {
        return new PointD(0, 0);
    }

    @Override
    public String toString() {
        return "MPPointD, x: " + xCoord + ", y: " + yCoord;
    }
}
