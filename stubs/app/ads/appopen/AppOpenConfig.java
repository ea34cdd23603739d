/*
 * Stand-in for the ad layer's app-open settings under the name AdsManager uses: the same settings
 * as AdConfig.
 */
package app.ads.appopen;

public class AppOpenConfig extends AdConfig {
}
