/*
 * Stand-in for the ad layer's interstitial settings: none are set, so nothing is waited for.
 */
package app.ads.interstitial;

public class InterstitialConfig {
    public Object settings;
}
