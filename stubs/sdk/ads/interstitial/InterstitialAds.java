/*
 * Stand-in for the ad SDK's interstitial entry point (sdk.ads): shows nothing.
 */
package sdk.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAds {
    static final InterstitialAds INSTANCE = new InterstitialAds();

    public static InterstitialAds getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String placement) {
        Log.d("InterstitialAds", "no ad shown for " + placement);
    }
}
