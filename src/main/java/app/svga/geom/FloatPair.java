package app.svga.geom;

/**
 * Fields are final, so a changed point needs a new instance.
 */
public final class FloatPair {

    public final float x;
    public final float y;

    // the third value is accepted but not stored
    public FloatPair(float x, float y, float z) {
        this.x = x;
        this.y = y;
    }
}
