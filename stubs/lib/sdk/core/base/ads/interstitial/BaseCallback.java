/*
 * Stand-in for the base SDK's marker for screens that host ads; declares nothing.
 */
package lib.sdk.core.base.ads.interstitial;

public interface BaseCallback {
}
