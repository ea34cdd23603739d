/*
 * Stand-in for the ad layer's marker of screens that may get an interstitial on resume.
 */
package app.ads.interstitial;

public interface InterstitialActivity {
}
