/*
 * Stand-in for the base SDK's launch-ad manager: no launch ad is set up (show mode 0), and
 * showing one shows nothing.
 */
package lib.sdk.core.base.ads.launch;

import android.app.Activity;
import android.util.Log;

import app.ads.consent.AdUnit;

public class AdManager {
    static final AdManager INSTANCE = new AdManager();
    final Config config = new Config();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void showAd(Activity activity, AdRequest request, Object callback) {
        Log.d("AdManager", "no ad shown for " + request.placement);
    }

    public static class Config {
        public AdUnit interstitialUnit;
        /** 1 show the interstitial, 2 hand it to the app-open manager. */
        public int showMode;
    }
}
