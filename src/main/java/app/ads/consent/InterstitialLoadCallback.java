/*
 * Interstitial load listener that reacts to both failure and success the same way: it starts
 * PreloadManager and NativeAdManager preloads, then dispatches an event with null arguments
 * through AdEventDispatcher. Each preload is given one of the shared runnables whose run does
 * nothing. The two outcomes differ only in which of those instances are passed.
 */
package app.ads.consent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.nativead.NativeAdManager;
import app.ads.events.AdEventDispatcher;
import app.ads.interstitial.InterstitialCallback;
import app.ads.preload.PreloadManager;
import app.ads.result.AdEvent;
import app.ads.result.AdResultBase;

public class InterstitialLoadCallback extends InterstitialCallback {
    /**
     * The manager argument is not stored, so instances hold no state.
     */
    public InterstitialLoadCallback(final AdsManager mgr) {
    }

    @Override
    public void onAdFailed(AdEvent event) {
        PreloadManager preloadManager = PreloadManager.instance;
        preloadManager.preload(NoOpRunnableD.INSTANCE);

        NativeAdManager
                nativeAdManager = NativeAdManager.instance;
        nativeAdManager.preload(NoOpRunnableD.INSTANCE);

        AdEventDispatcher.instance.dispatch(null, null);
    }

    @Override
    public void onAdLoaded(AdResultBase<InterstitialAd> result) {
        PreloadManager preloadManager = PreloadManager.instance;
        preloadManager.preload(NoOpRunnableB.INSTANCE);
        NativeAdManager
                nativeAdManager = NativeAdManager.instance;
                nativeAdManager.preload(NoOpRunnableC.INSTANCE);
        AdEventDispatcher.instance.dispatch(null, null);
    }

}
