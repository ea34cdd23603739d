/*
 * Holds a rectangle's width and height; the x and y arguments are accepted but not stored.
 */
package app.svga.geom;

public final class DoubleRect {

    public final double width;

    public final double height;

    public DoubleRect(double x, double y, double width, double height) {
        this.width = width;
        this.height = height;

    }

}
