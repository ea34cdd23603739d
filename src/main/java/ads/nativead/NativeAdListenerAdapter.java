/*
 * Bridges the Google Mobile Ads AdListener callbacks for one native request to two receivers: the
 * optional delegate given at construction, and whatever event listener the NativeAdManager holds
 * for the request's ad unit at that moment. Each event calls the delegate first and then looks up
 * the manager listener by adUnit, so a listener swapped in between is the one notified. Load
 * outcomes also write shared manager state: a failure records load state 2, and success sets the
 * unit's state to 1 and its expirationMillis. Both outcomes then clear the unit's loading entry.
 */
package ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.consent.XorStringDecoder;

import ads.mediation.google.admob.core.common.AdErrorWrapper;
import ads.mediation.google.admob.core.common.AdEventListener;
import ads.mediation.google.admob.core.common.AdLoadCallback;

// ================= Adapter بين AdListener و AdEventListener =================
public class NativeAdListenerAdapter extends AdListener {

    private final NativeAdManager adManager;
    private final AdEventListener delegate;
    private final NativeAdRequestWrapper request;

    public NativeAdListenerAdapter(NativeAdManager adManager, AdEventListener delegate, NativeAdRequestWrapper request) {
        this.adManager = adManager;
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public void onAdClicked() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        if (delegate != null) {
            delegate.onAdClicked();
        }
        // The manager listener is looked up twice with the same adUnit key, once for the null
        // check and once for the call.
        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        if (delegate != null) {
            delegate.onAdClosed();
        }
        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});

        // تحديث حالة التحميل
        adManager.setLoadState(request.adUnit, "", 2);

        // A non-null delegate must also implement AdLoadCallback because of the cast, and a null
        // LoadAdError is passed on as a null wrapper.
        if (delegate != null) {
            AdErrorWrapper wrapped = (error != null) ? new AdErrorWrapper(error) : null;
            ((AdLoadCallback) delegate).onAdFailed(wrapped);
        }

        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdFailedToLoad(error);
        }

        // The loading entry is cleared only after both receivers have been told about the failure.
        adManager.clearLoading(request.adUnit);
    }

    @Override
    public void onAdImpression() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        if (delegate != null) {
            delegate.onAdImpression();
        }
        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdImpression();
        }
    }

    /**
     * Success is not passed to the delegate here; only the manager's listener for the unit hears
     * of it, because the ad itself reaches the delegate through NativeAdLoadedCallback.
     */
    @Override
    public void onAdLoaded() {
        // تعيين حالة الـ AdUnit بعد تحميل الإعلان بنجاح
        request.adUnit.setState(1);
        // 3000000 ms equals 50 minutes.
        request.adUnit.expirationMillis = 3000000L;

        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdLoaded();
        }

        adManager.clearLoading(request.adUnit);
    }

    @Override
    public void onAdOpened() {
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        if (delegate != null) {
            delegate.onAdOpened();
        }
        if (adManager.getEventListener(request.adUnit) != null) {
            adManager.getEventListener(request.adUnit).onAdOpened();
        }
    }
}
