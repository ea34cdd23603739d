package app.ads.consent;

import android.view.View;

import ads.base.AdConfigBase;
import ads.base.AdTask;
import app.ads.analytics.EventLogger;
import app.ads.interstitial.InterstitialManager;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.activity.SplashActivity;

public class SplashStartCallback extends AdTask {
    public final AdsManager manager;
    public final AdConfigBase listener;

    public SplashStartCallback(final AdsManager manager0, final AdConfigBase step) {
        manager = manager0;
        listener = step;
    }

    @Override
    public void onFinish() {
        AdsManager adsManager = manager;
        Objects.requireNonNull(adsManager);
        InterstitialLoadCallback cb = new InterstitialLoadCallback(adsManager);
        InterstitialManager.getInstance().load(adsManager.context, cb);
        Objects.requireNonNull(adsManager.getFormConfig());
        Objects.requireNonNull(adsManager.getRequestConfig());
        AdConfigBase cb2 = listener;
        if (cb2 != null) {
            SplashActivity.StartListener cb3 = (SplashActivity.StartListener) cb2;
            cb3.outer.mStart.setVisibility(View.VISIBLE);
            EventLogger.log("splash_start_display");
        }
    }
}
