/*
 * Loads, caches and shows a full-screen AppOpenAd through a single shared manager that hooks into
 * the host's activity and app lifecycle callbacks. init registers those callbacks and starts the
 * first load. onResume marks the app as foreground and schedules adCheckRunnable, which retries
 * failed loads with a growing delay or schedules refreshRunnable after the cooldown. onBackground
 * clears that flag, may show the display handler overlay, and posts showAdRunnable, which goes
 * through showAdIfReady and showAd to reach AppOpenAd.show. The callbacks and runnables all share
 * the flags, activity references and retry counters held in this object's fields.
 */
package app.ads.appopen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.consent.AdsManager;
import app.ads.consent.AdUnit;
import app.ads.consent.XorStringDecoder;
import app.ads.base.AdEvent;
import app.ads.base.AdLoadCallback;
import app.ads.base.AdLoaderBase;
import app.ads.base.AdLoadRequest;
import app.ads.base.AdRequestBase;
import app.ads.base.AdResultBase;
import app.ads.base.AdShowCallbackDelegate;
import app.ads.base.AdState;
import app.ads.load.AppOpenLoadAdapter;
import app.ads.load.AppOpenLoadData;
import app.ads.load.AppOpenLoadResult;
import app.ads.util.AdCooldown;
import app.lifecycle.AppLifecycleHost;
import app.lifecycle.AppLifecycleListener;
import app.scheduler.Scheduler;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the lifecycle of AppOpen ads, including loading, caching, and displaying them.
 *
 * <p>This manager is responsible for:
 * <ul>
 *     <li>Tracking the foreground state of the application.
 *     <li>Periodically checking if a new AppOpen ad needs to be loaded.
 *     <li>Showing the ad when the app comes to the foreground, respecting the configured cooldown period.
 *     <li>Handling ad loading errors with a retry mechanism.
 * </ul>
 */
public class AppOpenManager extends AdLoaderBase {

    /**
     * Set true only when the full-screen content reports it has been shown, and cleared on the
     * failure and finish paths. While true, showAd and onBackground refuse to start another show.
     */
    public boolean isShowingAd = false;
    /** A weak reference to the currently visible activity to avoid memory leaks. */
    public WeakReference<Activity> currentActivityRef = null;
    /** A weak reference to the most recently created activity. */
    public WeakReference<Activity> createdActivityRef = null;
    /** An atomic boolean to ensure thread-safe tracking of the app's foreground state. */
    public AtomicBoolean isInForeground = new AtomicBoolean(false);
    /** The number of consecutive ad load attempts. Used for calculating retry delays. */
    public int loadAttempts = 1;
    /** The timestamp of the last ad load attempt. Used for calculating retry delays. */
    public long lastLoadTime = 0L;
    public Dialog loadingDialog = null;

    /**
     * Created eagerly, so the same object keeps its fields and callbacks across repeated init
     * calls. It only holds activities through weak references.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager instance = new AppOpenManager();

    /** Overlay dialog shown over the current activity while a pending ad is about to be displayed. */
    public Dialog fullScreenDialog = null;
    /** Whether a show on resume is pending while the display handler is shown. */
    public boolean isShowPending = false;

    /**
     * Retrieves the current configuration for AppOpen ads from the central {@link AdsManager}.
     *
     * @return The {@link AdConfig} for the AppOpen ad.
     */
    @Override
    public AdConfig getConfig() {
        return AdsManager.instance.getAdConfig();
    }

    /**
     * Returns the ad type identifier for AppOpen ads.
     *
     * @return The ad type identifier.
     */
    @Override
    public int getAdType() {
        return 1;
    }

    /**
     * Initializes the AppOpenManager.
     * This method registers the necessary lifecycle callbacks and starts the initial ad loading process.
     *
     * @param application The application instance to register lifecycle callbacks with.
     * @param adUnit The ad unit data for the AppOpen ad.
     * @return The singleton instance of {@link AppOpenManager}.
     */
    public AppOpenManager init(@NonNull AppLifecycleHost application, @NonNull AdUnit adUnit) {
        // Always reset
        isShowingAd = false;
        // With loadAttempts 1 and lastLoadTime 0, the first retry check after a failure fires at
        // once, because now minus 30000 is already positive.
        loadAttempts = 1;
        lastLoadTime = 0L;
        // Ensure to remove existing callbacks before adding them again
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // Removing before adding keeps a repeated init from registering the same callbacks twice,
        // which would double every lifecycle reaction.
        application.lifecycleListeners.remove(lifecycleListener);
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        application.lifecycleListeners.add(lifecycleListener);
        // A null callback means the result is only stored in the ad unit's state and cache. Nobody
        // is notified.
        loadAd(application.getApplicationContext(), adUnit, null);
        // Setup default display handler
        if (getConfig().displayHandler == null) getConfig().displayHandler = new AppOpenDisplayHandler(this);
        // Returns the same shared instance so the caller can chain calls.
        return this;
    }

    /**
     * A runnable that periodically checks if a new ad needs to be loaded.
     * It retries failed loads and otherwise schedules a refresh after the cooldown timeout.
     */
    public Runnable adCheckRunnable = new Runnable() {
        // Runs on the scheduler's handler about 200 ms after onResume, and again only when it
        // reposts itself through the refresh path.
        @Override
        public void run() {
            AdsManager manager = AdsManager.instance;
            // With no live activity there is nothing to show on, so it skips both the retry and
            // the refresh scheduling.
            if (manager.context.activityCount <= 0) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            try {
                // onBackground clears this flag, so a check queued before the app left does
                // nothing.
                if (!isInForeground.get()) return; // Only check when in foreground
                // State 0: a load is in progress
                if (getConfig().adUnit == null || getConfig().adUnit.state == 0) return;

                // State 2: the last load failed, retry with a growing delay
                if (getConfig().adUnit.state == 2) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wait grows by 30 s per attempt. After a failure with loadAttempts 2 and
                    // lastLoadTime T, the retry runs only once now reaches T + 60000.
                    if (currentTimeMillis - (loadAttempts * 30000L + lastLoadTime) >= 0L) {
                        // The state is reset before the counters are bumped and the load starts,
                        // so the next check sees the new attempt time rather than firing again.
                        prepareAd(getConfig().adUnit);
                        loadAttempts++;
                        lastLoadTime = System.currentTimeMillis();
                        loadAd(manager.context, getConfig().adUnit, null);
                    }
                } else {
                    // Remaining cooldown measured from the ad unit's timestamp. With a cooldown of
                    // 60000 and adUnit.time 20000 ms ago, the refresh is posted 40000 ms from now.
                    long time = getConfig().cooldownTimeoutMs -
                            (System.currentTimeMillis() - getConfig().adUnit.time);
                    // A timestamp in the future gives a value above the cooldown. An already
                    // expired one gives zero or less. Both cases fall back to waiting one full
                    // cooldown.
                    if (time > getConfig().cooldownTimeoutMs || time <= 0L) {
                        time = getConfig().cooldownTimeoutMs;
                    }
                    // refreshRunnable is removed again only in onBackground, so leaving the app
                    // cancels a pending refresh.
                    Scheduler.getInstance().handler.postDelayed(refreshRunnable, time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * A runnable that attempts to show the ad.
     * It checks for various conditions (e.g., foreground state, ad availability) before displaying.
     */
    public Runnable showAdRunnable = new Runnable() {

        @Override
        public void run() {
            // If the app was resumed before this delayed task ran, the pending show is dropped and
            // any overlay the display handler put up is taken down.
            if (isInForeground.get()) {
                if (getConfig().displayHandler != null && currentActivityRef != null) {
                    ((AppOpenDisplayHandler) getConfig().displayHandler).hide(currentActivityRef.get());
                }
                isShowPending = false;
                return;
            }

            XorStringDecoder.decode(new byte[]{}, new byte[]{});

            // When the config is disabled, the overlay is hidden and the pending flag cleared
            // without trying to show.
            if (!getConfig().enabled) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                if (getConfig().displayHandler != null && currentActivityRef != null) {
                    ((AppOpenDisplayHandler) getConfig().displayHandler).hide(currentActivityRef.get());
                }
                isShowPending = false;
                return;
            }

            String overrideDialogTheme = getConfig().overrideDialogTheme;
            Objects.requireNonNull(getConfig());
            // Guards against a missing, collected, excluded or ad-SDK activity before the activity
            // reference is dereferenced below.
            if (canShowOnCurrentActivity()) {
                // Built fresh on every run from the config's current ad unit and dialog theme
                // override.
                AdRequestParams params = new AdRequestParams(getConfig().adUnit, overrideDialogTheme, false);

                // A null listener means only the internal wrapper in showAdIfReady reacts to the
                // outcome.
                showAdIfReady(currentActivityRef.get(), params, null);

            } else {
                // Same cleanup as the other exits, so isShowPending never stays true after this
                // runnable finishes.
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                if (getConfig().displayHandler != null && currentActivityRef != null) {
                    ((AppOpenDisplayHandler) getConfig().displayHandler).hide(currentActivityRef.get());
                }
                isShowPending = false;
            }
        }
    };

    /**
     * A runnable that refreshes the ad if it has not been consumed within the cooldown period.
     * This is to ensure there is a fresh ad ready for the user.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // State 0 marks a load in progress. Refreshing then would start a second load for the
            // same unit.
            if (getConfig().adUnit.state != 0) {
                prepareAd(getConfig().adUnit);
                // Uses the shared AdsManager context because this runs from the scheduler with no
                // activity of its own.
                reloadAd(AdsManager.instance.context, getConfig().adUnit, null);
            }
        }
    };

    /**
     * The listener for app lifecycle events.
     * This drives the core logic for showing and reloading ads.
     */
    public AppLifecycleListener lifecycleListener = new AppLifecycleListener() {

        @Override
        public void onStart() {
            // Only asserts that a config exists. A null config throws here instead of later in a
            // callback.
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onForeground() {
            Objects.requireNonNull(getConfig());
            // Cancels any show or check still queued from an earlier cycle before the cached ad is
            // dropped.
            Scheduler.getInstance().handler.removeCallbacks(showAdRunnable);
            Scheduler.getInstance().handler.removeCallbacks(adCheckRunnable);

            // Clear cache
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            // Clears the cached ad so a later show has to wait for a new load.
            if (getAdCached(getConfig().adUnit) != null) clearCachedAd(getConfig().adUnit);
        }

        @Override
        public void onIdle() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onBackground() {
            // Removes the pending refresh first, even when the guard below returns early.
            Scheduler.getInstance().handler.removeCallbacks(refreshRunnable);
            Objects.requireNonNull(getConfig());

            // isInForeground is set only by onResume, so this body runs at most once per resume.
            if (!isInForeground.get()) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // Cleared before the early returns, so a later showAdRunnable proceeds unless onResume
            // sets the flag again.
            isInForeground.set(false);
            Scheduler.getInstance().handler.removeCallbacks(adCheckRunnable);
            Scheduler.getInstance().handler.removeCallbacks(showAdRunnable);

            XorStringDecoder.decode(new byte[]{}, new byte[]{});

            // Ads disabled: the flag is already cleared, but nothing is shown or scheduled.
            if (!getConfig().enabled) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // An ad already on screen blocks a second show attempt.
            if (isShowingAd) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // To avoid too frequent AppOpen show on resume, we use the refresh interval
            if (!isCooldownElapsed(getTimer().time - getConfig().refreshIntervalMs)) {
                // The refresh interval is not yet over, so nothing is shown or scheduled this
                // time.
                Objects.requireNonNull(getConfig());
                return;
            }

            XorStringDecoder.decode(new byte[]{}, new byte[]{});

            // The labelled block lets the 10 s cooldown skip only the overlay step, while
            // showAdRunnable is still posted below.
            check:
            {
                // The overlay and reload steps run only when the current activity can host an ad.
                if (canShowOnCurrentActivity()) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // An ad that is missing or expired starts a reload now. The show below still
                    // proceeds, and showAd fails fast if the ad is still missing by then.
                    boolean isAdAvailable = isAdAvailable(getConfig().adUnit);
                    if (!isAdAvailable) {
                        XorStringDecoder.decode(new byte[]{}, new byte[]{});
                        reloadAdForActivity(currentActivityRef.get(), getConfig().adUnit);
                    }

                    // The shared 10 s ad cooldown applies only when a config listener is set, the
                    // same rule showAd uses.
                    if (getConfig().listener != null) {
                        if (!AdCooldown.getInstance().isCooldownElapsed(10000L)) {
                            XorStringDecoder.decode(new byte[]{}, new byte[]{});
                            break check;
                        }
                    }

                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // The overlay is shown only when no other full-screen ad is marked as showing.
                    // isShowPending tells later steps that they must hide it.
                    if (getConfig().displayHandler != null && !AdState.isShowing) {
                        isShowPending = true;
                        ((AppOpenDisplayHandler) getConfig().displayHandler).show(currentActivityRef.get());
                    }
                }
            }
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            // The delay is 100 ms with no overlay, or refreshIntervalMs when one is up. For
            // example, with an interval of 3000 the overlay stays about 3 s before the show
            // attempt.
            Scheduler.getInstance().handler.postDelayed(showAdRunnable,
                    !isShowPending ? 100L : getConfig().refreshIntervalMs);
        }

        @Override
        public void onPause() {
            // Only asserts that a config exists.
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onResume() {
            // Set before the queued tasks are swapped, so a showAdRunnable that slips through sees
            // the foreground flag and cleans up.
            isInForeground.set(true);
            Objects.requireNonNull(getConfig());

            // A show queued by the last onBackground is cancelled, and the check is restarted 200
            // ms later.
            Scheduler.getInstance().handler.removeCallbacks(showAdRunnable);
            Scheduler.getInstance().handler.removeCallbacks(adCheckRunnable);
            Scheduler.getInstance().handler.postDelayed(adCheckRunnable, 200L);
        }

    };

    /**
     * Keeps the weak activity references current and resets the retry state once the last activity
     * is destroyed.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Records the newest created activity. It is never used to show an ad.
                    createdActivityRef = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both start and resume update the target, so the most recently visible
                    // activity is always the one chosen.
                    currentActivityRef = new WeakReference<>(activity);
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Replaces the reference again on resume, after a started activity covered by
                    // another one.
                    currentActivityRef = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    // Paused and stopped activities keep their reference. Only destruction clears
                    // it.
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    // No state changes on stop.
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Cleared only when the destroyed activity is the one held, so destroying a
                    // background activity keeps the current target.
                    if (currentActivityRef != null && currentActivityRef.get() == activity) {
                        currentActivityRef = null;
                    }
                    // Same identity check for the last created activity.
                    if (createdActivityRef != null && createdActivityRef.get() == activity) {
                        createdActivityRef = null;
                    }

                    // Reset the foreground and retry state when no activity is left
                    if (AdsManager.instance.context.activityCount <= 0) {
                        // With every activity gone, the next retry starts again from the immediate
                        // first attempt.
                        isInForeground.set(false);
                        loadAttempts = 1;
                        lastLoadTime = 0L;
                    }

                }
            };

    // ------------------------------------- AppOpen core

    /**
     * Initiates the process of loading an AppOpen ad.
     *
     * @param context The context used to load the ad; its application context is used.
     * @param request The request object containing the ad unit information.
     * @param loadCallback An optional callback to notify the caller of the ad load result.
     */
    @Override
    public void load(Context context, AdRequestBase request, @Nullable AdLoadCallback loadCallback) {

        // The casts assume this loader only receives the request and callback types it creates.
        // Other types throw ClassCastException.
        AppOpenRequest appOpenRequest = (AppOpenRequest) request;
        AppOpenLoadCallback appOpenLoadCallback = (AppOpenLoadCallback) loadCallback;
        AdsManager manager = AdsManager.instance;
        // Settings are checked before any early return, so even failed calls go through it.
        manager.checkSettings();

        // A null context fails through the adapter with a null error and returns without touching
        // the ad unit state.
        if (context == null) {
            if (appOpenLoadCallback != null) {
                ((AppOpenLoadAdapter) appOpenLoadCallback).onFailed(null);
            }
            return;
        }

        // Test mode replaces the unit's ad id on the holder, so later cache lookups and shows use
        // the replaced id.
        if (manager.isTestMode()) {
            appOpenRequest.holder.adId = XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        // Use only configuration value
        appOpenRequest.holder.timeout = (getConfig() == null) ? 14040000L : getConfig().cooldownTimeoutMs;

        // Only the application context is held, so the SDK load cannot keep an activity alive.
        WeakReference<Context> contextRef = new WeakReference<>(context.getApplicationContext());
        // An empty or missing ad id fails the same way as a null context, before any state change.
        if (contextRef.get() == null || TextUtils.isEmpty(appOpenRequest.holder.adId)) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (appOpenLoadCallback != null) {
                ((AppOpenLoadAdapter) appOpenLoadCallback).onFailed(null);
            }
            return;
        }

        // The cache check, the in-progress check and the state change to 0 happen together under
        // the lock, so two calls cannot both start a load.
        synchronized (lock) {
            // A forced request skips both shortcuts and always starts a new SDK load.
            if (!appOpenRequest.force) {
                // A cached ad is handed back at once through the adapter's result and callback,
                // and no network request is made.
                if (isAdCached(appOpenRequest.holder)) {
                    XorStringDecoder.decode(new byte[]{}, new byte[]{});
                    if (appOpenLoadCallback != null) {
                        AppOpenAd appOpenAd = (AppOpenAd) getAdCached(appOpenRequest.holder);
                        AppOpenLoadAdapter adapter = (AppOpenLoadAdapter) appOpenLoadCallback;
                        AppOpenLoadResult loadResult = adapter.result.loadResult =
                                new AppOpenLoadResult(new AppOpenLoadData(2, appOpenAd));
                        AdLoadCallback callback = adapter.callback;
                        if (callback != null) callback.onLoaded(loadResult);
                    }
                    // Returns even when no callback was given, since the cached ad is already
                    // usable.
                    return;
                }
                // State 0: a load is already in progress, keep the callback for it
                if (appOpenRequest.holder.state == 0) {
                    XorStringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Only one waiting callback is kept. A second caller replaces the first, which
                    // is then never told the result.
                    lastLoadCallback = appOpenLoadCallback;
                    return;
                }
            }
            // State 0 marks the load as in progress. The checks in adCheckRunnable,
            // refreshRunnable and this method rely on it.
            appOpenRequest.holder.modifyState(0); // Reset state and force reload
            // The request is reset to non-forced so it falls back to the normal cache rules when
            // reused.
            appOpenRequest.force = false;
        }
        // A new load means no ad from this manager is on screen, so showAd's guard is released.
        isShowingAd = false;
        prepareAd(appOpenRequest.holder);
        XorStringDecoder.decode(new byte[]{},
                new byte[]{});

        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getConfig());
        // The HTTP timeout is fixed at 60 s. It is separate from the cooldown timeout stored on
        // the holder above.
        AdRequest adRequest = builder.setHttpTimeoutMillis(60000).build();
        // The load start time is kept on the holder for the base class's expiry and retry logic.
        appOpenRequest.holder.loadTime = System.currentTimeMillis();
        // The load is registered before AppOpenAd.load is called, so a result that arrives quickly
        // already finds its callback.
        markLoadStarted(appOpenRequest.holder, createLoadCallback(contextRef.get(), appOpenRequest, appOpenLoadCallback));
        // The id is trimmed because surrounding whitespace would make the SDK request a different
        // unit.
        AppOpenAd.load(
                contextRef.get().getApplicationContext(), appOpenRequest.holder.adId.trim(),
                adRequest,
                new AppOpenLoadListener(this, appOpenRequest));
    }

    /**
     * The force flag is passed through, and load later uses it to bypass the cache and in-progress
     * checks.
     */
    @Override
    public AdLoadRequest createAdLoader(AdUnit adUnit, boolean force) {
        return new AppOpenRequest(adUnit, force);
    }

    /**
     * Chooses how to show by displayMode: 0 shows at once, 1 may show the progress dialog first
     * and delay, 2 is set up to retry after an API failure. Any other case falls through to a
     * direct showAd.
     */
    public void showAdIfReady(@Nullable Activity activity, @NonNull AdRequestParams params, AdShowListener listener) {

        int mode = params.displayMode;

        // Only the weak reference goes into the delayed task, so a pending show does not keep the
        // activity alive.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Wraps the caller's listener so the overlay, the retry and the tracking happen before the
        // caller is told.
        AdShowListener callback = new AdShowListener() {
            @Override
            public void onDone(boolean apiFail) {
                // The overlay is hidden and released only when this flow opened it, which
                // isShowPending records.
                if ((getConfig().displayHandler != null && currentActivityRef != null)
                        && isShowPending) {
                    try {
                        ((AppOpenDisplayHandler) getConfig().displayHandler).hide(currentActivityRef.get());
                        ((AppOpenDisplayHandler) getConfig().displayHandler).release(currentActivityRef.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isShowPending = false;
                // In mode 2, an API failure with a progress dialog reposts the show after
                // dialogTimeoutMs. isShowingAd and the caller's onDone are left until that retry
                // finishes.
                if (mode == 2 && params.progressDialog != null && apiFail) {
                    Scheduler.getInstance().handler.postDelayed(new AdShowRetry(this, params, listener, apiFail),
                            params.dialogTimeoutMs);
                } else {
                    isShowingAd = false;
                    if (listener != null) listener.onDone(apiFail);
                }
            }

            @Override
            public void onEvent(AdEvent event) {
                if (listener != null) listener.onEvent(event);
            }

            @Override
            public void onResult(@NonNull AdResultBase<AppOpenAd> result) {
                // A loading dialog is put over the activity just before the ad shows, but only for
                // a pending overlay, a live activity and a configured dialog layout, where -1
                // means none.
                if ((getConfig().displayHandler != null && currentActivityRef != null)
                        && isShowPending) {
                    AppOpenDisplayHandler handler = (AppOpenDisplayHandler) getConfig().displayHandler;
                    Activity current = currentActivityRef.get();
                    if (!current.isDestroyed() && !current.isFinishing()
                            && handler.manager.getConfig().dialogLayoutId != -1) {
                        handler.manager.fullScreenDialog = new LoadingDialog(handler,
                                handler.manager.currentActivityRef.get(), handler.manager.getConfig().dialogThemeId);
                        handler.manager.fullScreenDialog.setOnShowListener(new LoadingDialogShowListener(handler));
                        handler.manager.fullScreenDialog.show();
                    }
                }
                if (listener != null) listener.onResult(result);
            }

            @Override
            public void onAdClicked() {
                // The click is recorded against the holder before the caller is notified.
                trackClick(AdsManager.instance.getContext(), params.holder, params.overrideDialogTheme);
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                if (listener != null) listener.onAdImpression();
            }

            @Override
            public void onAdShowed() {
                // Set on the SDK's shown signal. Cleared again through onDone or a new load.
                isShowingAd = true;
                trackShow(AdsManager.instance.getContext(), params.holder, params.overrideDialogTheme);
                if (listener != null) listener.onAdShowed();
            }

            @Override
            public void onAdClosed() {
                if (listener != null) listener.onAdClosed();
            }
        };

        // Mode 0 ignores the progress dialog and shows right away.
        if (mode == 0) {
            showAd(activity, params, callback);
            return;
        } else if (mode == 1) {
            if (params.progressDialog != null) {

                // If the base class reports that the cooldown, counted with the timer reduced by
                // dialogTimeoutMs, has not run out, the overlay is hidden and the caller gets
                // onEvent(null) then onDone(false).
                if (!isCooldownElapsed(getTimer().time - params.dialogTimeoutMs)) {
                    if (getConfig().displayHandler != null && currentActivityRef != null) {
                        try {
                            ((AppOpenDisplayHandler) getConfig().displayHandler).hide(currentActivityRef.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isShowPending = false;
                    if (listener != null) {
                        listener.onEvent(null);
                        listener.onDone(false);
                    }
                    return;
                }

                // With an ad ready, the dialog stays up for dialogTimeoutMs and AdShowDelayed then
                // does the show. The weak reference means it finds no activity if that one is
                // gone.
                if (isAdAvailable(params.holder)) {
                    if (!params.progressDialog.isShowing()) {
                        params.progressDialog.show();
                    }
                    Scheduler.getInstance().handler.postDelayed(new AdShowDelayed(this, params,
                            activityRef, callback, listener), params.dialogTimeoutMs);
                    return;
                }
            }
        } else if (mode == 2) {
            // In mode 2 with a dialog but no ready ad, showAd is called at once. It fails fast and
            // starts a reload for the next show.
            if (params.progressDialog != null && !isAdAvailable(params.holder)) {
                showAd(activity, params, callback);
                return;
            }
        }

        // Covers mode 1 without a dialog or ready ad, mode 2 when the ad is ready or no dialog is
        // set, and any other mode.
        showAd(activity, params, callback);
    }

    /**
     * Manually triggers the showing of an AppOpen ad.
     *
     * @param activity The current foreground activity to show the ad on.
     * @param params The request parameters, containing the ad holder and display preferences.
     * @param listener An optional listener for ad show events.
     */
    public void showAd(@Nullable Activity activity, AdRequestParams params, AdShowListener listener) {

        // Each rejection below reports onEvent(null) followed by onDone(false), so callers see one
        // failure pattern.
        AdsManager manager = AdsManager.instance;
        manager.checkSettings();

        // A null activity ends the attempt and resets isShowingAd.
        if (activity == null) {
            isShowingAd = false;
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
            return;
        }

        // When ads are disabled, nothing is shown and no reload is started.
        if (!isAdsEnabled()) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
            return;
        }

        // A missing holder or an empty ad id cannot be looked up in the cache, so the attempt
        // stops here.
        if (params.holder == null || TextUtils.isEmpty(params.holder.adId)) {
            isShowingAd = false;
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
            return;
        }

        // Display prep runs before the busy checks below, so it happens even when the show is then
        // refused.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        prepareDisplay(manager.getContext(),
                params.holder, params.overrideDialogTheme);

        // An ad from this manager is already on screen. isShowingAd is left set.
        if (isShowingAd) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
            return;
        }

        // Another full-screen ad, tracked through shared state, blocks this one.
        if (AdState.isShowing) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
            return;
        }

        // The shared 10 s cooldown applies only when the config has a listener and the caller did
        // not set ignoreCooldown.
        if (!params.ignoreCooldown && getConfig().listener != null) {
            if (!AdCooldown.getInstance().isCooldownElapsed(10000L)) {
                isShowingAd = false;
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onEvent(null);
                    listener.onDone(false);
                }
                return;
            }
        }

        // The ad must be both cached and still marked available. Otherwise the else branch reloads
        // it instead.
        AppOpenAd ad = (AppOpenAd) getAdCached(params.holder);
        if (ad != null && isAdAvailable(params.holder)) {
            // onResult comes before show, which lets showAdIfReady's wrapper raise the loading
            // dialog under the ad.
            if (listener != null) listener.onResult(new AppOpenAdResult(ad));
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            // Immersive mode has to be set before show so the SDK uses it for this display.
            ad.setImmersiveMode(params.immersiveMode);
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                // Forwards each event to the shared delegate, which holds the listener, the params
                // and a weak application context.
                public FullScreenContentCallback delegate;

                {
                    // The activity parameter is still in scope here, so the weak reference cannot
                    // have been cleared yet.
                    Context appContext = activityRef.get().getApplicationContext();
                    WeakReference<Context> contextRef = new WeakReference<>(appContext);
                    delegate = new AdShowCallbackDelegate(AppOpenManager.this, listener, params, contextRef);
                }

                @Override
                public void onAdClicked() {
                    delegate.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The callback is detached once the ad closes, so a reused ad object cannot
                    // fire into this flow again.
                    if (ad != null) ad.setFullScreenContentCallback(null);
                    // A load callback waiting from an earlier call is dropped, so it is never
                    // notified.
                    lastLoadCallback = null;
                    delegate.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (ad != null) ad.setFullScreenContentCallback(null);
                    // Same cleanup on a show failure as on dismissal.
                    lastLoadCallback = null;
                    delegate.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    delegate.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    delegate.onAdShowedFullScreenContent();
                }
            });
            // From here the SDK drives the flow through the callback above. isShowingAd becomes
            // true in the wrapper's onAdShowed.
            ad.show(activityRef.get());
        } else {
            // With no usable ad, a reload starts right away so the next show has one, and this
            // attempt reports failure.
            isShowingAd = false;
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            // Pre-fetch AppOpen for the next show
            reloadAdForActivity(activityRef.get(), params.holder);
            if (listener != null) {
                listener.onEvent(null);
                listener.onDone(false);
            }
        }
    }

    /**
     * The activity must still be alive, must not be the ad SDK's own AdActivity, and must not be
     * of a class listed in the config's excludedActivities.
     */
    public final boolean canShowOnCurrentActivity() {
        return (currentActivityRef != null && currentActivityRef.get() != null) &&
                !(currentActivityRef.get() instanceof AdActivity) &&
                !getConfig().excludedActivities.contains(currentActivityRef.get().getClass());
    }
}
