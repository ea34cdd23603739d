/*
 * Polls whether the splash ad flow may continue, reposting itself on the handler every 500 ms
 * until it may or the timeout passes; both outcomes call onFinish. The callback must be a
 * SplashStartCallback because run casts it. When AdStateHolder is active, readiness needs its unit
 * to be allowed and the interstitial to have either no settings or a loaded ad; otherwise the
 * interstitial manager's unit must be null or allowed.
 */
package app.ads.timeout;

import android.os.Handler;

import app.ads.consent.SplashStartCallback;
import ads.base.AdTask;
import lib.mediation.ads.sdk.core.interstitial.InterstitialManager;
import lib.mediation.ads.sdk.core.state.AdStateHolder;

import java.util.Objects;

public class AdTimeoutTask implements Runnable {
    public final AdTask adCallback;
    /**
     * Wall-clock time from System.currentTimeMillis, compared against the same clock on each
     * check.
     */
    public final long startTime;
    public final int timeoutMillis;
    public final Handler handler;
    
    public AdTimeoutTask(AdTask callback, long startTime, int timeoutMillis, Handler handler) {
        adCallback = callback;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }
    
    @Override
    public void run() {
        boolean adReady = false;
        // Any other AdTask type makes this cast throw ClassCastException.
        SplashStartCallback splashCallback = (SplashStartCallback) this.adCallback;
        Objects.requireNonNull(splashCallback);
        if (AdStateHolder.getInstance().isActive()) {
            AdStateHolder stateHolder = AdStateHolder.getInstance();
            if (stateHolder.isAllowed(stateHolder.getConfig().adUnitId)
                    && (splashCallback.manager.getInterstitialConfig().settings == null
                    || InterstitialManager.getInstance().isReady())) {
                adReady = true;
            }
        } else {
            InterstitialManager interstitialManager = InterstitialManager.getInstance();
            if (interstitialManager.getConfig().adUnitId == null
                    || interstitialManager.isAllowed(interstitialManager.getConfig().adUnitId)) {
                Objects.requireNonNull(interstitialManager.getConfig());
                adReady = true;
            }
        }
        if (adReady) {
            this.adCallback.onFinish();
        } else if (System.currentTimeMillis() - this.startTime >= this.timeoutMillis) {
            this.adCallback.onFinish();
        } else {
            // Check again every 500 ms until the ad is ready or the timeout is reached
            Objects.requireNonNull(this.adCallback);
            // Reposts this same instance, so startTime is kept and the elapsed time builds up
            // across checks.
            this.handler.postDelayed(this, 500L);
            float progress = (System.currentTimeMillis() - this.startTime) * 1.0f / this.timeoutMillis;
            if (progress < 0.0f) {
                progress = 0.0f;
            } else if (progress > 1.0f) {
                progress = 1.0f;
            }
        }
    }
}
