/*
 * Result listener that starts AppOpenManager with the app-open ad unit from the current settings
 * before passing each result on.
 */
package app.ads.consent;

import ads.base.AdResultListener;
import app.ads.appopen.AppOpenManager;
import app.core.AdsApplication;

public final class ConsentStepCallback implements AdResultListener {
    public final AdsManager manager;
    public final AdResultListener callback;
    public final AdsApplication context;

    @Override
    public final void onAdResult(CallbackResult result) {
        manager.checkSettings();
        AppOpenManager.instance.init(context, manager.getAdConfig().adUnit);
        if (callback != null) {
            callback.onAdResult(result);
        }
    }

    public ConsentStepCallback(final AdsManager mgr, final AdResultListener cb, final AdsApplication ctx) {
        manager = mgr;
        callback = cb;
        context = ctx;
    }
}
