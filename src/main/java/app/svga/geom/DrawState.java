/*
 * Mutable per-draw state, defaulting to visible, unit scale and zero offset.
 */
package app.svga.geom;

public final class DrawState {
    public boolean hidden;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float offsetX;
    public float offsetY;
}
