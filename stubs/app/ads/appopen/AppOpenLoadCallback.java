/*
 * Stand-in for the ad layer's app-open load callback type.
 */
package app.ads.appopen;

public interface AppOpenLoadCallback {
}
