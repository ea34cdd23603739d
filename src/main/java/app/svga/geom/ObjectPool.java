/*
 * Fixed-capacity pool backed by an array sized at construction; count starts at zero.
 */
package app.svga.geom;

public class ObjectPool<T> {

    public final Object[] pool;

    public int count;

    public ObjectPool(int maxSize) {

        // A size of zero or less throws IllegalArgumentException.
        if (maxSize > 0) {
            pool = new Object[maxSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
    }

}
