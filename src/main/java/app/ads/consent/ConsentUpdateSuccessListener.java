/*
 * UMP success listener: once consent info is updated, it asks UMP to load and show the consent
 * form if one is required, passing the activity and result listener along.
 */
package app.ads.consent;

import android.app.Activity;

import ads.base.AdResultListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdsManager manager;
    public final Activity activity;
    public final AdResultListener callback;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Objects.requireNonNull(manager);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(manager, activity, callback));
    }

    public ConsentUpdateSuccessListener(final AdsManager mgr, final Activity act, final AdResultListener cb) {
        manager = mgr;
        activity = act;
        callback = cb;
    }
}
