/*
 * Stand-in for the ad layer's interstitial load callback.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.result.AdEvent;
import app.ads.result.AdResultBase;

public abstract class InterstitialCallback {
    public abstract void onAdFailed(AdEvent event);

    public abstract void onAdLoaded(AdResultBase<InterstitialAd> result);
}
