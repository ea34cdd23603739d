/*
 * Completion hook for the splash screen. When the task finishes, it starts an interstitial load
 * with an InterstitialLoadCallback and checks that the form and request configs exist. It then
 * makes SplashActivity's start view visible and logs a display event.
 */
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

    public SplashStartCallback(final AdsManager mgr, final AdConfigBase step) {
        manager = mgr;
        listener = step;
    }

    @Override
    public void onFinish() {
        Objects.requireNonNull(manager);
        InterstitialLoadCallback cb = new InterstitialLoadCallback(manager);
        InterstitialManager.getInstance().load(manager.context, cb);
        Objects.requireNonNull(manager.getFormConfig());
        Objects.requireNonNull(manager.getRequestConfig());
        // listener must be a SplashActivity.StartListener, or the cast throws ClassCastException;
        // with null, the view stays hidden and nothing is logged.
        if (listener != null) {
            SplashActivity.StartListener startListener = (SplashActivity.StartListener) listener;
            startListener.outer.mStart.setVisibility(View.VISIBLE);
            EventLogger.log("splash_start_display");
        }
    }
}
