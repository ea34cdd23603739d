/*
 * Stand-in for the ad layer's load callback.
 */
package app.ads.base;

public interface AdLoadCallback {
    void onLoaded(Object result);
}
