/*
 * Stand-in for the ad layer's string helper: a StringBuilder that starts with the given text.
 */
package app.text;

public class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
