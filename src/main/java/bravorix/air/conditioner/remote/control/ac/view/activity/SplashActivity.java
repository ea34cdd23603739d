/*
 * Prepares the splash screen and starts a round of ad loading. onCreate adjusts the status bar and
 * records, on the first launch only, whether the device has an infrared emitter. It then fills the
 * shared ItemCache.items list with promotion entries for the apps in a fixed list that are not
 * installed. onAdsReady, called through AdsReadyListener, clears the retry counters of the ad
 * requests the AdsManager holds, loads consent data and schedules an AdTimeoutTask; that task
 * first runs after one second and carries a SplashStartCallback wrapping a StartListener for this
 * activity. Any result delivered back to this activity finishes it.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;

import app.mediation.ads.sdk.analytics.AnalyticsLogger;
import app.ads.consent.AdsManager;
import app.ads.consent.AdsReadyListener;
import app.ads.consent.SplashStartCallback;
import app.ads.consent.XorStringDecoder;
import app.mediation.ads.sdk.core.consent.ConsentHelper;
import app.mediation.ads.sdk.core.consent.ConsentParams;
import app.mediation.ads.sdk.core.listener.AdLoadListener;
import ads.nativead.NativeAdRequestWrapper;
import app.mediation.ads.sdk.core.placement.AdPlacement;
import app.mediation.ads.sdk.core.storage.ConsentStore;
import app.mediation.ads.sdk.ui.StatusBarHelper;
import app.helper.ItemCache;
import app.remote.listener.SplashStartClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import runtime.ads.AppContext;
import app.ads.timeout.AdTimeoutTask;

import bravorix.air.conditioner.remote.control.ac.R;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity implements AdsReadyListener {
    /**
     * Preference key in the SharedPreferences file named after the package; a missing key or a
     * true value both mean the app has not started before.
     */
    private static final String IS_FIRST = "is_first_start";

    /**
     * Assigned by SplashActivity_ViewBinding during ButterKnife.bind in onCreate, so this and the
     * two views below are null until setContentView and bind have run.
     */
    @BindView(R.id.tv_splash_start)
    public TextView mStart;
    @BindView(R.id.svg_splash_top)
    public SVGAImageView mAnimTop;
    @BindView(R.id.svg_splash_bottom)
    public SVGAImageView mAnimBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value of 0 leaves the status bar unchanged, and 1, 2 and 3 each pick one helper; any
        // other value also leaves it unchanged.
        int statusBarType = StatusBarHelper.statusBarType;
        if (statusBarType != 0) {
            if (statusBarType == 1) {
                StatusBarHelper.setMiuiStatusBarMode(getWindow(), false);
            } else if (statusBarType == 2) {
                StatusBarHelper.setFlymeStatusBarMode(getWindow(), false);
            } else if (statusBarType == 3) {
                StatusBarHelper.setAndroidMStatusBarMode(getWindow(), false);
            }
        }
        // immersive sticky, hidden navigation, stable fullscreen layout
        getWindow().getDecorView().setSystemUiVisibility(4866);

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it and
        // throws if one is missing.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        // A missing key counts as a first start, so a fresh install reads true here.
        boolean first = sp.contains(IS_FIRST) ? sp.getBoolean(IS_FIRST, true) : true;
        if (first) {
            SharedPreferences.Editor edit = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE).edit();
            edit.putBoolean(IS_FIRST, false);
            // commit writes synchronously, so the flag is stored before the IR check and this
            // branch runs once until the app's data is cleared.
            edit.commit();
            ConsumerIrManager irMgr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
            // getSystemService can return null where the service is unavailable, and that case is
            // counted as having no emitter.
            boolean support = irMgr != null ? irMgr.hasIrEmitter() : false;
            if (support) {
                AnalyticsLogger.logEventWithValue("ir_or_noir_user", "");
            } else {
                AnalyticsLogger.logEventWithValue("ir_or_noir_user", "");
            }
        }

        ArrayList<String> promotedPackages = new ArrayList<>();
        promotedPackages.add("com.remotecontrol.tvremote.universal");
        promotedPackages.add("soulapps.tv.cast.screen.mirroring.remote");
        promotedPackages.add("com.volumebooster.bassboost.speaker");
        // The cache is shared static state, so it is emptied first; otherwise each recreation of
        // this activity would append the same entries again.
        ItemCache.items.clear();
        // Flag 0 asks only for basic package info, and only packageName is read; a null result
        // leaves the installed list empty, so every promoted app is offered.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        ArrayList<String> installedPackages = new ArrayList<>();
        if(packages != null){
            for (int i = 0; i < packages.size(); i++) {
                installedPackages.add(packages.get(i).packageName);
            }
        }
        // offer only the apps that are not installed yet
        for (int i = 0; i < promotedPackages.size(); i++) {
            if (!installedPackages.contains(promotedPackages.get(i))) {
                ConcurrentHashMap<String, String> item = new ConcurrentHashMap<>();
                // The index, not the package name, selects the fixed entry, so these branches must
                // stay in the same order as promotedPackages. Example: with only the volume
                // booster installed, i=0 and i=1 each add an entry and i=2 adds none.
                if (i == 0) {
                    item.put("", "1");
                    item.put("package", promotedPackages.get(i));
                    item.put("name", "Universal TV Remote Control");
                    item.put("", "Free TV Remote Control for All TV.");
                    item.put("small", "");
                    item.put("rating", "4.5");
                } else if (i == 1) {
                    item.put("", "2");
                    item.put("package", promotedPackages.get(i));
                    item.put("name", "TV Cast");
                    item.put("", "Easy cast to all smart TV.");
                    item.put("small", "");
                    item.put("rating", "4.5");
                } else if (i == 2) {
                    item.put("", "3");
                    item.put("package", promotedPackages.get(i));
                    item.put("name", "Super Volume Booster");
                    item.put("", "Level up the volume of your phone!");
                    item.put("small", "");
                    item.put("rating", "4.5");
                }
                ItemCache.items.add(item);
            }
        }
        // When all three promoted apps are installed the loop adds nothing, so the first app's
        // entry is added and the cache never ends empty.
        if (ItemCache.items.size() == 0) {
            ConcurrentHashMap<String, String> item = new ConcurrentHashMap<>();
            item.put("", "1");
            item.put("package", promotedPackages.get(0));
            item.put("name", "Universal TV Remote Control");
            item.put("", "Free TV Remote Control for All TV.");
            item.put("small", "");
            item.put("rating", "4.5");
            ItemCache.items.add(item);
        }

        AnalyticsLogger.logEvent("splash_loading_display");
        // The Start tap is handled by a separate listener class that receives this activity.
        mStart.setOnClickListener(new SplashStartClickListener(this));
    }

    /**
     * The reset and load steps run only when checkSettings leaves both the manager's context and
     * config set; the animation step at the end runs in either case.
     */
    @Override
    public void onAdsReady() {
        AdsManager adsManager = AdsManager.instance;
        AdLoadListener listener = new StartListener(this);
        adsManager.checkSettings();
        if (adsManager.context != null && adsManager.config != null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            // reset retry counters before a new round of requests
            if (ConsentHelper.getInstance().isEnabled()) {
                ConsentHelper.getInstance().getOptions().request.retryCount = 0;
            }
            if (adsManager.interstitialLoader().currentRequest != null) {
                adsManager.interstitialLoader().currentRequest.retryCount = 0;
            }
            // requireNonNull throws NullPointerException if the accessor returns null; its result
            // is otherwise discarded, as on the next lines.
            Objects.requireNonNull(adsManager.interstitialLoader());
            if (adsManager.bannerLoader().currentRequest != null) {
                adsManager.bannerLoader().currentRequest.retryCount = 0;
            }
            Objects.requireNonNull(adsManager.nativeLoader());
            Objects.requireNonNull(adsManager.rewardedLoader());
            // Every configured placement and native slot request has its counter cleared, not just
            // the current request of each loader.
            Iterator<AdPlacement> placements = adsManager.config.placementGroup.entries.iterator();
            while (placements.hasNext()) {
                placements.next().request.retryCount = 0;
            }
            Iterator<NativeAdRequestWrapper> wrappers = adsManager.config.slotGroup.entries.iterator();
            while (wrappers.hasNext()) {
                wrappers.next().request.retryCount = 0;
            }
            if (ConsentHelper.getInstance().isEnabled()) {
                ConsentHelper consentHelper = ConsentHelper.getInstance();
                // Consent is loaded with the shared request options, and an interstitial request
                // that already exists is also passed to ConsentStore.preload.
                consentHelper.load(adsManager.context, new ConsentParams(consentHelper.getOptions().request, false), null);
                if (adsManager.interstitialLoader().currentRequest != null) {
                    ConsentStore.getInstance().preload(adsManager.context, adsManager.interstitialLoader().currentRequest);
                }
            } else {
                ConsentStore consentStore = ConsentStore.getInstance();
                AppContext appContext = adsManager.context;
                // The load runs while holding consentStore.lock, so it cannot interleave with
                // other code that synchronizes on the same lock.
                synchronized (consentStore.lock) {
                    consentStore.loadLocked(appContext, null);
                }
            }
            // splashTimeout comes from the loaded config and is passed to the timeout task
            // unchanged, together with the start time taken below.
            int timeout = adsManager.config.splashTimeout;
            SplashStartCallback readyCheck = new SplashStartCallback(adsManager, listener);
            // The no-argument Handler binds to the calling thread's Looper, so this method must
            // run on a thread that has one, such as the main thread; otherwise the constructor
            // throws.
            Handler handler = new Handler();
            long currentTimeMillis = System.currentTimeMillis();
            // poll once a second until the ads are ready or the timeout passes
            handler.postDelayed(new AdTimeoutTask(readyCheck, currentTimeMillis, timeout, handler), 1000L);
        } else {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Both animation views get the same call, and only when the c_3 flag of the top view is
        // false.
        if (!mAnimTop.c_3) {
            mAnimTop.d();
            mAnimBottom.d();
        }
    }

    /** The ready check's listener: the splash screen whose Start button it shows. */
    public static class StartListener extends AdLoadListener {
        /**
         * Final, so the listener always refers to the activity that created it in onAdsReady.
         */
        public final SplashActivity outer;

        public StartListener(SplashActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
