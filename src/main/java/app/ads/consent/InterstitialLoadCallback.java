package app.ads.consent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.nativead.NativeAdManager;
import app.ads.events.AdEventDispatcher;
import app.ads.interstitial.InterstitialCallback;
import app.ads.preload.PreloadManager;
import app.ads.result.AdEvent;
import app.ads.result.AdResultBase;

public class InterstitialLoadCallback extends InterstitialCallback {
    public InterstitialLoadCallback(final AdsManager mgr0) {
    }

    @Override
    public void onAdFailed(AdEvent event) {
        PreloadManager inters = PreloadManager.instance;
        inters.preload(NoOpRunnableD.INSTANCE);

        NativeAdManager
                nativeAdGen = NativeAdManager.instance;
        nativeAdGen.preload(NoOpRunnableD.INSTANCE);

        AdEventDispatcher.instance.dispatch(null, null);
    }

    @Override
    public void onAdLoaded(AdResultBase<InterstitialAd> result) {
        PreloadManager inters = PreloadManager.instance;
        inters.preload(NoOpRunnableB.INSTANCE);
        NativeAdManager
                nativeAdGen = NativeAdManager.instance;
                nativeAdGen.preload(NoOpRunnableC.INSTANCE);
        AdEventDispatcher.instance.dispatch(null, null);
    }

}
