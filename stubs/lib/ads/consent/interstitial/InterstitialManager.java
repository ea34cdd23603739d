/*
 * Stand-in for the ad library's interstitial manager (lib.ads.consent): no ad is shown, and the
 * callback hears at once that it closed without one.
 */
package lib.ads.consent.interstitial;

import android.app.Activity;

import app.ads.consent.AdUnit;

public class InterstitialManager {
    static final InterstitialManager INSTANCE = new InterstitialManager();
    final Config config = new Config();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void show(Activity activity, String placement, AdUnit adUnit, InterstitialCallback callback) {
        if (callback != null) callback.onClosed(false);
    }

    public static class Config {
        public AdUnit adUnit;
    }
}
