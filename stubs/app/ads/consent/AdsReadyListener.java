/*
 * Stand-in for the ad layer's callback to a screen once the ads are ready (or will not be).
 */
package app.ads.consent;

public interface AdsReadyListener {
    void onAdsReady();
}
