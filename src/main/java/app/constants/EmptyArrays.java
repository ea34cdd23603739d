package app.constants;

// Holder of a shared, empty int array.

public final class EmptyArrays {
    /**
     * A zero-length array holds no elements, so every caller can share this one instance.
     */
    public static final int[] EMPTY = new int[0];
}
