/*
 * Receives a successfully loaded NativeAd for one requestNativeAd call. It stamps the unit's
 * loadedAt time, records load state 1 and caches the ad in the manager, then gives the delegate
 * the ad wrapped in a NativeAdResult. Any listener parked for the unit in pendingListeners also
 * gets the ad and is then removed, so each parked listener fires only once.
 */
package ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.consent.XorStringDecoder;

import ads.mediation.google.admob.core.common.AdEventListener;
import ads.mediation.google.admob.core.common.AdLoadCallback;

public class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    private final NativeAdManager adManager;
    private final NativeAdRequestWrapper request;
    private final AdEventListener delegate;

    public NativeAdLoadedCallback(NativeAdManager adManager, NativeAdRequestWrapper request, AdEventListener delegate) {
        this.adManager = adManager;
        this.request = request;
        this.delegate = delegate;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // تحديث timestamps وحالة التحميل
        request.adUnit.loadedAt = System.currentTimeMillis();

        adManager.setLoadState(request.adUnit, "", 1);

        adManager.storeNativeAd(request.adUnit,"",nativeAd);

        XorStringDecoder.decode(new byte[]{}, new byte[]{});

        // A non-null delegate must implement AdLoadCallback because of the cast below.
        if (delegate != null) {
            NativeAdResult result = new NativeAdResult(nativeAd);
            ((AdLoadCallback)delegate).onAdLoaded(result);
        }

        if (adManager.pendingListeners.get(request.adUnit) != null) {
            adManager.pendingListeners.get(request.adUnit).onNativeAdLoaded(nativeAd);
        }

        adManager.pendingListeners.remove(request.adUnit);
    }
}
