/*
 * Completion listener for MobileAds.initialize that reports a result with success and complete
 * both true and the InitializationStatus as payload.
 */
package app.ads.consent;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.base.AdResultListener;

import java.util.Objects;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final AdsManager manager;
    public final AdResultListener callback;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Objects.requireNonNull(manager);
        if (callback != null) {
            boolean valid = true;
            callback.onAdResult(new CallbackResult(valid, valid, initializationStatus));
        }
    }

    public MobileAdsInitListener(final AdsManager mgr, final AdResultListener cb) {
        manager = mgr;
        callback = cb;
    }
}
