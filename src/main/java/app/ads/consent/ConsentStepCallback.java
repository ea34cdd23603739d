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
        AdsManager adsManager = manager;
        AdResultListener cb = callback;
        AdsApplication crx = context;
        adsManager.checkSettings();
        AppOpenManager.instance.init(crx, adsManager.getAdConfig().adUnit);
        if (cb != null) {
            cb.onAdResult(result);
        }
    }

    public ConsentStepCallback(final AdsManager mgr, final AdResultListener cb, final AdsApplication crx) {
        manager = mgr;
        callback = cb;
        context = crx;
    }
}
