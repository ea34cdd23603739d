/*
 * Application entry point that sets up the ad layer, analytics, the local database and command
 * storage when the process starts. attachBaseContext installs multidex before anything else runs.
 * onCreate builds an AdsConfig from a builder, with unit ids per ad format, the splash screen
 * excluded from app-open and interstitial ads, and empty defaults for unset sections. It hands
 * that config to the AdsManager singleton, starts two background tasks, then either starts
 * app-open ads at once or takes the consent path. It ends by setting up analytics, LitePal, the
 * brands directory and a capped launch counter.
 */
package bravorix.air.conditioner.remote.control.ac;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.util.CommandUtil;
import lib.mediation.ads.sdk.analytics.AnalyticsConfig;
import app.ads.consent.AdLifecycleObserver;
import app.ads.consent.AdUnit;
import lib.mediation.ads.sdk.core.AdsConfig;
import app.ads.consent.AdsManager;
import app.ads.consent.ConsentStepCallback;
import app.ads.consent.LoadTimestampTask;
import app.ads.consent.PrepareSampleTask;
import app.ads.consent.XorStringDecoder;
import lib.mediation.ads.sdk.core.appopen.AppOpenConfig;
import app.ads.appopen.AppOpenManager;
import lib.mediation.ads.sdk.core.banner.BannerConfig;
import lib.mediation.ads.sdk.core.banner.BannerEntry;
import lib.mediation.ads.sdk.core.banner.BannerStyle;
import lib.mediation.ads.sdk.core.dialog.ExitConfig;
import lib.mediation.ads.sdk.core.dialog.ResultConfig;
import lib.mediation.ads.sdk.core.extra.ExtraConfig;
import lib.mediation.ads.sdk.core.interstitial.InterstitialConfig;
import ads.nativead.NativeAdRequestWrapper;
import lib.mediation.ads.sdk.core.nativead.NativeConfig;
import lib.mediation.ads.sdk.core.state.AdUnitConfig;
import lib.mediation.ads.sdk.executor.TaskExecutor;
import lib.mediation.ads.sdk.util.ContextUtils;
import app.ir.command.holder.CommandHolder;

import java.util.Arrays;

import org.litepal.LitePal;

import app.core.AdsApplication;

import app.ads.AdPlacement;
import app.ads.AdUnitIds;
import app.ads.DefaultAdListener;

import bravorix.air.conditioner.remote.control.ac.view.activity.SplashActivity;

public class MyApplication extends AdsApplication {

    /**
     * Set to true at the end of onCreate, after the analytics init calls have been made.
     */
    public static boolean analyticsInitialized;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed right after super so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdsConfig.Builder builder = new AdsConfig.Builder();
        builder.debug = false;
        builder.consentWaitMillis = 6000;
        builder.loadTimeoutMillis = 8000L;
        builder.interstitialScaleFactor = 0.5F;

        // تنظیمات بنر میان‌صفحه (Interstitial Banner) از طریق یک شیء پیکربندی واسط
        AdUnitConfig unitConfig = new AdUnitConfig();
        // Chained assignment: the list interstitial unit becomes this config's unit and is also
        // kept in the local, which the interstitial config reuses below.
        AdUnit listInterstitialId = unitConfig.adUnitId = AdUnitIds.listInterstitialId;
        unitConfig.type = 1;
        builder.setInterstitialBanner = unitConfig;

        // تنظیمات App Open Ad با استفاده از کلاس پیکربندی AppOpenConfig
        AppOpenConfig openConfig = new AppOpenConfig();
        openConfig.adUnitId = AdUnitIds.mainBannerId;
        openConfig.positionKey = "OpenAd_Switch";
        Class[] deniedActivities = {SplashActivity.class};
        // Removing before adding leaves SplashActivity in the collection just once, even if the
        // config already listed it.
        openConfig.deniedActivities.removeAll(Arrays.asList(deniedActivities));
        openConfig.deniedActivities.addAll(Arrays.asList(deniedActivities));
        openConfig.adListener = DefaultAdListener.INSTANCE;
        openConfig.loadingLayoutId = R.layout.layout_open_ad_loading;
        openConfig.backgroundLayoutId = R.layout.layout_open_ad_background;
        openConfig.cooldownMillis = 1000L;
        openConfig.themeStyle = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        builder.setAppOpenConfig = openConfig;

        // پیکربندی Interstitial
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.adUnitId = listInterstitialId;
        Class[] deniedScreens = {SplashActivity.class};
        // Same remove-then-add pattern, so the splash screen is listed once among the screens
        // denied interstitials.
        interstitialConfig.deniedScreens.removeAll(Arrays.asList(deniedScreens));
        interstitialConfig.deniedScreens.addAll(Arrays.asList(deniedScreens));
        interstitialConfig.showAfterResult = true;
        builder.adInterstitialConfig = interstitialConfig;

        // پیکربندی Banner با استفاده از کلاس BannerConfig
        BannerConfig bannerConfig = new BannerConfig();
        bannerConfig.autoRender = true;
        // The result interstitial unit id is used here as a medium-rectangle banner entry.
        BannerEntry[] bannerEntries = {new BannerEntry(AdUnitIds.resultInterstitialId, BannerStyle.MEDIUM_RECTANGLE)};
        bannerConfig.entries.addAll(Arrays.asList(bannerEntries));
        builder.setBannerConfig = bannerConfig;

        // پیکربندی Native Ads از طریق NativeConfig
        NativeConfig nativeConfig = new NativeConfig();
        nativeConfig.autoRender = true;
        NativeAdRequestWrapper[] nativeEntries = {new NativeAdRequestWrapper(AdUnitIds.exitNativeId)};
        nativeConfig.entries.addAll(Arrays.asList(nativeEntries));
        builder.setNativeConfig = nativeConfig;

        // پیکربندی مکان‌های نمایش تبلیغات
        builder.adPlacement = new AdPlacement();

        // مقادیر پیش‌فرض برای بخش‌هایی که تنظیم نشده‌اند
        if (builder.adInterstitialConfig == null) {
            builder.adInterstitialConfig = new InterstitialConfig();
        }
        if (builder.setInterstitialBanner == null) {
            builder.setInterstitialBanner = new AdUnitConfig();
        }
        if (builder.setAppOpenConfig == null) {
            builder.setAppOpenConfig = new AppOpenConfig();
        }
        if (builder.setExitDialogConfig == null) {
            builder.setExitDialogConfig = new ExitConfig();
        }
        if (builder.setResultDialogConfig == null) {
            builder.setResultDialogConfig = new ResultConfig();
        }
        if (builder.setBannerConfig == null) {
            builder.setBannerConfig = new BannerConfig();
        }
        if (builder.setNativeConfig == null) {
            builder.setNativeConfig = new NativeConfig();
        }
        if (builder.setExtraConfig == null) {
            builder.setExtraConfig = new ExtraConfig();
        }
        // Since 6000 is set above, this branch runs only if that value changes; a negative wait
        // falls back to 3000.
        if (builder.consentWaitMillis < 0) {
            String minError = XorStringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
            builder.consentWaitMillis = 3000;
        }
        AdsConfig adsConfig = new AdsConfig(builder, null);

        // راه‌اندازی مدیر تبلیغات
        AdsManager adsManager = AdsManager.instance;
        // Resets the destroyed flag and gives the manager the application context and config
        // before the tasks below read them.
        adsManager.destroyed.set(false);
        adsManager.context = this;
        adsManager.config = adsConfig;
        // getAndSet(true) lets only the first check add an observer; the repeat after
        // checkSettings then sees true and adds nothing.
        if (!adsManager.observerRegistered.getAndSet(true)) {
            AdLifecycleObserver observer = new AdLifecycleObserver();
            observers.add(observer);
        }
        adsManager.checkSettings();
        if (!adsManager.observerRegistered.getAndSet(true)) {
            AdLifecycleObserver observer = new AdLifecycleObserver();
            observers.add(observer);
        }
        TaskExecutor prepareExecutor = TaskExecutor.getInstance();
        PrepareSampleTask prepareTask = new PrepareSampleTask(adsManager, this);
        // Runs on the shared executor, so onCreate does not wait for this task or the next one.
        prepareExecutor.executor.execute(prepareTask);
        adsManager.checkSettings();
        TaskExecutor loadExecutor = TaskExecutor.getInstance();
        LoadTimestampTask loadTask = new LoadTimestampTask(adsManager, this);
        loadExecutor.executor.execute(loadTask);
        boolean needsConsent;
        // If the manager is already ready, app-open ads start with the configured unit and the
        // consent path is skipped.
        if (adsManager.ready.get()) {
            AppOpenManager.instance.init(this, adsManager.config.appOpenConfig.adUnitId);
            needsConsent = false;
        } else {
            needsConsent = true;
        }
        if (needsConsent) {
            // The callback is stored on the manager and also kept locally to pass to the deferred
            // init.
            ConsentStepCallback consentCallback = (ConsentStepCallback) (adsManager.callback = new ConsentStepCallback(adsManager, null, this));
            if (adsManager.config.consentSettings != null) {
                adsManager.isConsentRequired();
                // Deferred init runs when the settings do not ask for a check first, or when
                // ContextUtils.check fails for this context.
                if (!adsManager.config.consentSettings.checkBeforeRequest || !ContextUtils.check(this)) {
                    adsManager.initializeDeferred(this, null, consentCallback);
                }
            }
        }

        // Initialize Umeng
        UMConfigure.setLogEnabled(false);
        AnalyticsConfig.enabled = false;
        MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;
        AnalyticsConfig.context = this;
        // Because enabled is set to false above, the conditional always takes its second branch.
        UMConfigure.init(this, AnalyticsConfig.enabled ? "0123456789012345679" : "", "", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(pageMode);

        analyticsInitialized = true;

        LitePal.initialize(getApplicationContext());

        // An absolute path under the app's internal files directory, ending in a slash so that
        // file names can be appended.
        CommandUtil.brandsDir = getFilesDir() + "/brands/";
        if (CommandHolder.instance == null) {
            CommandHolder.instance = new CommandHolder();
        }

        final String prefName = "start_count";
        // Counts launches but stops at 4: stored values 0 to 3 are incremented, so after four
        // launches the value stays at 4.
        int count = CommandUtil.getInt(this, prefName, 0);
        if (count < 4) {
            CommandUtil.putInt(this, prefName, count + 1);
        }
    }
}
