/*
 * Stand-in for the ad layer's global show state: whether any full-screen ad is on screen.
 */
package app.ads.base;

public class AdState {
    public static boolean isShowing;
}
