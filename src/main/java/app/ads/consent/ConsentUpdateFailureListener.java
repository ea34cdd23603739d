/*
 * UMP failure listener for the consent-info request; on failure it still moves on to ad
 * initialization through AdsManager.initializeDeferred.
 */
package app.ads.consent;

import android.app.Activity;

import ads.base.AdResultListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdsManager manager;
    public final Activity activity;
    public final AdResultListener callback;

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        manager.initializeDeferred(manager.context, activity, callback);
    }

    public ConsentUpdateFailureListener(final AdsManager mgr, final Activity act, final AdResultListener cb) {
        manager = mgr;
        activity = act;
        callback = cb;
    }
}
