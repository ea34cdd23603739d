/*
 * Stand-in for the base SDK's interstitial manager: no ad is shown, and the callback hears at once
 * that none was, so the screen goes on.
 */
package lib.sdk.core.base.ads.interstitial;

import android.app.Activity;

import app.ads.consent.AdUnit;

public class InterstitialAdManager {
    static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    final Config config = new Config();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void showInterstitial(Activity activity, String placement, AdUnit adUnitId, AdCallback callback) {
        if (callback != null) callback.onResult(false);
    }

    public static class Config {
        public AdUnit adUnitId;
    }
}
