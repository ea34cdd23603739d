/*
 * Process-wide singleton holding ad SDK state and configuration: Mobile Ads initialization,
 * settings read from AdsConfig, and AtomicBoolean flags shared by the consent, lifecycle and
 * sampling classes. initializeDeferred wraps the caller's listener in a ForwardingCallback and
 * picks a thread before calling initialize. initialize starts MobileAds at most once and gives the
 * activity a ready signal at most once. context and config are public fields that must be assigned
 * before use, because every settings accessor goes through getSettings, which throws
 * NullPointerException while config is null.
 */
package app.ads.consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import ads.base.AdResultListener;
import app.ads.appopen.AppOpenConfig;
import app.ads.config.FormConfig;
import app.ads.config.RequestConfig;
import app.ads.interstitial.InterstitialConfig;
import app.ads.tasks.TaskRunner;
import app.core.AdsApplication;
import lib.mediation.ads.sdk.core.AdsConfig;

import com.google.android.gms.ads.MobileAds;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdsManager {

    /**
     * Eagerly created single instance, reached as AdsManager.instance by the other classes.
     */
    public static final AdsManager instance = new AdsManager();
    public final String tag = AdsManager.class.getSimpleName();
    /**
     * Set by the first initialize call before MobileAds finishes, and AdLifecycleObserver treats
     * it as ready, so it marks initialization started, not completed.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Ready-signal latch shared with AdLifecycleObserver; the first getAndSet(true) wins.
     */
    public AtomicBoolean initializing = new AtomicBoolean(false);
    public AdsApplication context = null;
    public AdsConfig config = null;
    public AdResultListener callback = null;
    /**
     * Written by the sampling tasks: true when the user's stored draw is at or below the sample
     * rate.
     */
    public AtomicBoolean shouldShowAds = new AtomicBoolean(true);
    public AtomicBoolean ready = new AtomicBoolean(false);
    public AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicBoolean observerRegistered = new AtomicBoolean(false);
    /** Each ad format's current request, as the mediation layer keeps it. */
    public final AdsConfig.Slot interstitialSlot = new AdsConfig.Slot(), bannerSlot = new AdsConfig.Slot(),
            nativeSlot = new AdsConfig.Slot(), rewardedSlot = new AdsConfig.Slot();

    /**
     * Throws NullPointerException if context has not been assigned yet.
     */
    public Context getContext() {
        return context.getApplicationContext();
    }

    /**
     * The first call does one of two things. If the application reports ads enabled, it starts
     * MobileAds, whose completion reaches cb through MobileAdsInitListener. Otherwise it reports a
     * result with success and complete false and no payload to cb. Later calls skip both.
     * Separately, an AdsReadyListener activity gets onAdsReady posted to the main thread unless
     * the initializing latch was already set.
     */
    public final void initialize(final AdsApplication ctx, final Activity activity, @Nullable final AdResultListener cb) {
        checkSettings();
        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        if (!initialized.getAndSet(true)) {
            boolean hasAds = ctx.adsEnabled();
            if (hasAds) {
                isTestMode();
                MobileAds.initialize(ctx.getApplicationContext(), new MobileAdsInitListener
                        (this, cb));
            } else {
                CallbackResult result = new CallbackResult(false, false, null);
                if (cb != null) {
                    cb.onAdResult(result);
                }
            }
        }
        if (activity != null && activity instanceof AdsReadyListener) {
            boolean awaitInit = initializing.getAndSet(true);
            if (!awaitInit) {
                TaskRunner.getInstance().postToMain(new ActivityReadyTask(activity));
            }
        }
    }

    /**
     * Called from the consent listeners and the lifecycle observer. cb is wrapped so its result is
     * posted to the main thread. When ready is false, initialize is posted to the main thread.
     * When ready is true, initialize goes to the TaskRunner executor if the caller is on the main
     * thread, and otherwise runs directly on the calling thread.
     */
    public final void initializeDeferred(final AdsApplication ctx, final Activity act, @Nullable final AdResultListener cb) {
        AdResultListener forwardingCallback = new ForwardingCallback(cb);
        boolean ready = this.ready.get();
        if (ready) {
            boolean mainSync = TaskRunner.getInstance().isMainThread();
            if (mainSync) {
                TaskRunner.getInstance().executor.execute(() -> initialize(ctx, act, forwardingCallback));
            } else {
                initialize(ctx, act, forwardingCallback);
            }
        } else {
            TaskRunner.getInstance().postToMain(() -> initialize(ctx, act, forwardingCallback));
        }
    }

    public AdsConfig.Slot interstitialLoader() {
        return interstitialSlot;
    }

    public AdsConfig.Slot bannerLoader() {
        return bannerSlot;
    }

    public AdsConfig.Slot nativeLoader() {
        return nativeSlot;
    }

    public AdsConfig.Slot rewardedLoader() {
        return rewardedSlot;
    }

    public AppOpenConfig getAdConfig() {
        return getSettings().appOpenConfig;
    }

    /**
     * Single gate for all settings reads; it throws NullPointerException while config is null, so
     * the accessors below and checkSettings do too.
     */
    public AdsConfig.Settings getSettings() {
        AdsConfig c = AdsManager.this.config;
        if (c == null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            throw new NullPointerException();
        }
        return c.settings;
    }

    public InterstitialConfig getInterstitialConfig() {
        return getSettings().interstitialConfig;
    }

    public FormConfig getFormConfig() {
        return getSettings().formConfig;
    }

    public RequestConfig getRequestConfig() {
        return getSettings().requestConfig;
    }

    public boolean isEnabled() {
        return getSettings().enabled;
    }

    /**
     * Returns false in every case; the call still throws when config is null.
     */
    public boolean isTestMode() {
        AdsConfig.Settings set = getSettings();
        Objects.requireNonNull(set);
        return false;
    }
    /**
     * Likewise returns false in every case, after the same settings check.
     */
    public boolean isConsentRequired() {
        AdsConfig.Settings set = getSettings();
        Objects.requireNonNull(set);
        return false;
    }

    /**
     * Returns true whenever it returns at all; for callers, its effect is that a missing config
     * throws NullPointerException here.
     */
    public boolean checkSettings() {
        if (getSettings().extras != null) {
            Objects.requireNonNull(getSettings().extras);
        }
        return true;
    }

}
