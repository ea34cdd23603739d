/*
 * Stand-in for the ad library's interstitial callback: shown tells whether an ad was shown.
 */
package lib.ads.consent.interstitial;

public abstract class InterstitialCallback {
    public abstract void onClosed(boolean shown);
}
