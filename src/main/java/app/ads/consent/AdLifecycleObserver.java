/*
 * Application-wide activity callbacks that start ad setup for each created activity implementing
 * AdsReadyListener and start interstitial loads on resume. On creation, a one-shot pre-draw
 * listener waits for the first frame. It then does one of three things: reports ads ready at once
 * if AdsManager is already initialized, runs the UMP consent request, or reports ready directly.
 * The consent request's listeners end in AdsManager.initializeDeferred. On resume of an
 * InterstitialActivity, a cooldown that grows with sessionCount gates each new load. activityCount
 * and sessionCount are shared across all activities, and the multiplier resets once every activity
 * is destroyed.
 */
package app.ads.consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import ads.base.AdResultListener;
import app.ads.interstitial.InterstitialActivity;
import app.ads.interstitial.InterstitialManager;
import app.ads.util.ActivityChecks;
import app.util.CommandUtil;

import java.util.Objects;

public class AdLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock millis of the last resume that started an interstitial load. It is 0 until then,
     * so the first qualifying resume always passes the cooldown check.
     */
    public long lastResumeTime = 0;
    /**
     * Activities created minus activities destroyed, counted for every activity, not only
     * AdsReadyListener ones.
     */
    public int activityCount = 0;
    /**
     * Cooldown multiplier: each started load raises it by one, so the required gap grows 30 s, 60
     * s, 90 s and so on; it goes back to 1 when no activity is left.
     */
    public int sessionCount = 1;

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
        // Only activities implementing AdsReadyListener take part in ad setup; all others are just
        // counted.
        if (activity != null && activity instanceof AdsReadyListener) {
            final View rootView = activity.getWindow().getDecorView().getRootView();
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            // Deferring to the first pre-draw means the ad setup and onAdsReady run only when the
            // window's view tree is about to draw.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the listener fires a single time; every branch below
                    // returns false, which cancels that one draw pass.
                    rootView.getViewTreeObserver()
                            .removeOnPreDrawListener(this);

                    //AD WITH CONSENT HERE

                    AdsManager adsManager = AdsManager.instance;
                    // checkSettings, like every settings read, throws NullPointerException while
                    // AdsManager.config is null, so config must be assigned before any such
                    // activity is created.
                    adsManager.checkSettings();
                    // Once initialize has run, the only work left is to tell the activity.
                    boolean init = adsManager.initialized.get();
                    if (init) {
                        ((AdsReadyListener) activity).onAdsReady();
                    } else {
                        // The consent path runs only when the settings enable it and
                        // ActivityChecks allows a request for this activity.
                        if (adsManager.getSettings().consentEnabled) {
                            if (ActivityChecks.canRequestConsent(activity)) {
                                Activity act = activity;
                                Application app = adsManager.context;
                                AdResultListener cb = adsManager.callback;
                                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(app.getApplicationContext());
                                if (act != null && act instanceof AdsReadyListener) {
                                    adsManager.isConsentRequired();
                                    ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                                    adsManager.isTestMode();
                                    ConsentRequestParameters params = builder
                                            .setTagForUnderAgeOfConsent(false)
                                            .build();
                                    try {
                                        XorStringDecoder.decode(new byte[]{}, new byte[]{});
                                        // The request is asynchronous. On success,
                                        // ConsentUpdateSuccessListener may show the form, and its
                                        // dismiss listener calls initializeDeferred; on failure,
                                        // ConsentUpdateFailureListener does the same, so both
                                        // outcomes reach initialization.
                                        consentInformation.requestConsentInfoUpdate(act, params, new ConsentUpdateSuccessListener(adsManager, act, cb), new ConsentUpdateFailureListener(adsManager, act, cb));
                                    } catch (final Exception anything) {
                                        // If starting the request throws, initialization goes
                                        // ahead without consent and the handler stops here.
                                        adsManager.initializeDeferred(adsManager.context, act, cb);
                                        anything.printStackTrace();
                                        return false;
                                    }
                                }
                                // When UMP already reports that ads can be requested,
                                // initialization starts now rather than after the listeners; the
                                // getAndSet on initialized inside initialize keeps MobileAds from
                                // starting twice.
                                if (consentInformation.canRequestAds()) {
                                    adsManager.initializeDeferred(adsManager.context, act, cb);
                                }
                                // Returns without the fallback below; the ready signal is left to
                                // initialize, which posts ActivityReadyTask.
                                return false;
                            }
                            adsManager.isConsentRequired();
                        }
                        // initializing is a latch shared with AdsManager.initialize: whichever
                        // sets it first delivers onAdsReady, and later callers that find it true
                        // do not.
                        if (!adsManager.initializing.getAndSet(true)) {
                            ((AdsReadyListener) activity).onAdsReady();
                        }
                    }

                    return false;
                }
            });
        }
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        activityCount--;
        // The check also holds if the count has gone below zero.
        if (activityCount <= 0) {
            sessionCount = 1;
        }
    }

    @Override
    public void onActivityResumed(final @NonNull Activity activity) {
        AdsManager adsManager = AdsManager.instance;
        adsManager.checkSettings();
        // Only resumes of InterstitialActivity can trigger a load.
        if (activity instanceof InterstitialActivity) {
            long now = System.currentTimeMillis();
            // Example: with sessionCount 2, the resume must come more than 60000 ms after
            // lastResumeTime; classes in the config's excludedActivities never trigger a load.
            if (((now - lastResumeTime) > sessionCount * 30000) && !InterstitialManager.getInstance().getConfig().excludedActivities.contains(activity.getClass())) {
                InterstitialManager interstitialManager = InterstitialManager.getInstance();
                boolean showAvailable;
                // A load needs a configured showCondition whose isMet returns true; with no
                // condition, nothing loads.
                if (interstitialManager.getConfig().showCondition != null && interstitialManager.getConfig().showCondition.isMet()) {
                    showAvailable = true;
                } else {
                    Objects.requireNonNull(interstitialManager.getConfig());
                    showAvailable = false;
                }
                // The time and counter change only when a load actually starts, so resumes that
                // fail the checks do not push back the next attempt.
                if (showAvailable && CommandUtil.isActivityValid(activity)) {
                    lastResumeTime = System.currentTimeMillis();
                    sessionCount++;
                    InterstitialManager loader = InterstitialManager.getInstance();
                    Context applicationContext = activity.getApplicationContext();
                    // Loads under the manager's lock and passes no callback, so no result comes
                    // back to this observer.
                    synchronized (loader.lock) {
                        loader.load(applicationContext, null);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
