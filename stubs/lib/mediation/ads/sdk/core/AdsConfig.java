/*
 * Stand-in for the mediation SDK's configuration (lib.mediation.ads.sdk.core): what the app sets
 * in the builder, plus the settings the ad layer reads, taken from it.
 */
package lib.mediation.ads.sdk.core;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.google.admob.core.common.AdRequestBase;
import ads.nativead.NativeAdConfig;
import ads.nativead.NativeAdRequestWrapper;
import app.ads.AdPlacement;
import app.ads.config.FormConfig;
import app.ads.config.RequestConfig;
import lib.mediation.ads.sdk.core.appopen.AppOpenConfig;
import lib.mediation.ads.sdk.core.banner.BannerConfig;
import lib.mediation.ads.sdk.core.dialog.ExitConfig;
import lib.mediation.ads.sdk.core.dialog.ResultConfig;
import lib.mediation.ads.sdk.core.extra.ExtraConfig;
import lib.mediation.ads.sdk.core.interstitial.InterstitialConfig;
import lib.mediation.ads.sdk.core.nativead.NativeConfig;
import lib.mediation.ads.sdk.core.state.AdUnitConfig;

public class AdsConfig {
    public final Settings settings = new Settings();
    public final ConsentSettings consentSettings = new ConsentSettings();
    public final AppOpenConfig appOpenConfig;
    public final Group<app.mediation.ads.sdk.core.placement.AdPlacement> placementGroup = new Group<>();
    public final Group<NativeAdRequestWrapper> slotGroup = new Group<>();
    public final int splashTimeout;

    public AdsConfig(Builder builder, Object extra) {
        appOpenConfig = builder.setAppOpenConfig;
        splashTimeout = (int) builder.loadTimeoutMillis;
        slotGroup.entries.addAll(builder.setNativeConfig.entries);
        settings.appOpenConfig.adUnit = appOpenConfig.adUnitId;
        settings.appOpenConfig.cooldownTimeoutMs = appOpenConfig.cooldownMillis;
        settings.appOpenConfig.excludedActivities.addAll(appOpenConfig.deniedActivities);
        settings.appOpenConfig.dialogLayoutId = appOpenConfig.loadingLayoutId;
        settings.appOpenConfig.dialogThemeId = appOpenConfig.themeStyle;
        settings.appOpenConfig.listener = appOpenConfig.adListener;
    }

    public static class Builder {
        public boolean debug;
        public int consentWaitMillis;
        public long loadTimeoutMillis;
        public float interstitialScaleFactor;
        public AdUnitConfig setInterstitialBanner;
        public AppOpenConfig setAppOpenConfig;
        public InterstitialConfig adInterstitialConfig;
        public BannerConfig setBannerConfig;
        public NativeConfig setNativeConfig;
        public AdPlacement adPlacement;
        public ExitConfig setExitDialogConfig;
        public ResultConfig setResultDialogConfig;
        public ExtraConfig setExtraConfig;
    }

    /** What the ad layer reads through AdsManager.getSettings(). */
    public static class Settings {
        public app.ads.appopen.AppOpenConfig appOpenConfig = new app.ads.appopen.AppOpenConfig();
        public app.ads.interstitial.InterstitialConfig interstitialConfig = new app.ads.interstitial.InterstitialConfig();
        public FormConfig formConfig = new FormConfig();
        public RequestConfig requestConfig = new RequestConfig();
        public NativeAdConfig adConfig = new NativeAdConfig();
        public boolean enabled = true;
        public boolean consentEnabled = true;
        public Object extras;
        public String timestampKey = "ads_timestamp";
        public long timestamp;
        public String sampleRateKey = "ads_sample_rate";
        public float sampleRate = 1f;
    }

    public static class ConsentSettings {
        public boolean checkBeforeRequest;
    }

    public static class Group<T> {
        public final List<T> entries = new ArrayList<>();
    }

    /** A request slot: retryCount counts the retries of its current request. */
    public static class Slot {
        public AdRequestBase currentRequest;
    }
}
