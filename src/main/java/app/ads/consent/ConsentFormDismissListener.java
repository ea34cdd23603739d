/*
 * UMP form-dismiss listener that moves on to ad initialization through
 * AdsManager.initializeDeferred once the consent form closes.
 */
package app.ads.consent;

import android.app.Activity;

import ads.base.AdResultListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsManager manager;
    public final Activity activity;
    public final AdResultListener callback;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        manager.initializeDeferred(manager.context, activity, callback);
    }

    public ConsentFormDismissListener(final AdsManager mgr, final Activity act, final AdResultListener cb) {
        manager = mgr;
        activity = act;
        callback = cb;
    }
}
