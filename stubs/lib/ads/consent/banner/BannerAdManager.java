/*
 * Stand-in for the ad library's banner manager: every load ends in "no fill", told to the
 * caller's listener, and the container is left without a tag, so the screen's banner upkeep has
 * nothing to do. The rest is plain bookkeeping per ad unit and container tag.
 */
package lib.ads.consent.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ads.consent.AdUnit;
import lib.ads.consent.base.AdWrapper;
import sdk.ads.listener.BaseAdListener;
import sdk.ads.result.AdEvent;

public class BannerAdManager {
    public static final BannerAdManager instance = new BannerAdManager();
    public final Object lock = new Object();
    public final Map<AdUnit, Boolean> loadingUnits = new HashMap<>();
    public final Map<String, AdWrapper> adsByTag = new HashMap<>();
    public final Set<AdUnit> preloadUnits = new HashSet<>();
    public final Set<String> pendingTags = new HashSet<>();
    public final Set<String> visibleTags = new HashSet<>();
    public final Map<String, Integer> lifecycleStates = new HashMap<>();
    public final Map<String, BannerAdListener> tagListeners = new HashMap<>();
    public final Map<AdUnit, AdView> adViews = new HashMap<>();
    public int activeIndex = -1;
    BannerAdListener listener;
    final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public void load(Context context, BannerAd bannerAd, BannerAdListener listener) {
        this.listener = listener;
        if (listener instanceof BaseAdListener) ((BaseAdListener) listener).onAdLoaded(AdEvent.noFill());
    }

    public void preload(Context context, BannerAd bannerAd, BannerAdListener listener) {
        load(context, bannerAd, listener);
    }

    public AdWrapper getAd(String tag) {
        return adsByTag.get(tag);
    }

    public Object getAdView(AdUnit adUnit, String tag) {
        return adViews.get(adUnit);
    }

    public AdView findAdView(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) return (AdView) container.getChildAt(i);
        }
        return null;
    }

    public boolean isShowing(ViewGroup container, AdView adView) {
        return adView != null && adView.getParent() == container;
    }

    public void attachAdView(ViewGroup container, AdView adView) {
        if (adView != null && adView.getParent() == null) container.addView(adView);
    }

    public void clearContainer(ViewGroup container) {
        container.removeAllViews();
    }

    public void bindContainer(ViewGroup container, String tag) {
        visibleTags.add(tag);
    }

    public void detachContainer(ViewGroup container) {
        container.setTag(null);
    }

    public void setLifecycleState(String tag, int state) {
        lifecycleStates.put(tag, state);
    }

    /** -1 never loaded, 0 loading, 1 loaded. */
    public int getState(AdUnit adUnit, String tag) {
        return adUnit.state;
    }

    public void syncState(AdUnit adUnit, String tag) {
    }

    public boolean isRefreshDue(AdUnit adUnit, String tag) {
        return System.currentTimeMillis() - adUnit.loadTime > config.refreshInterval;
    }

    public boolean shouldRefresh(BannerAd bannerAd) {
        return bannerAd.expired;
    }

    public void refresh(BannerAd bannerAd, AdView adView) {
        bannerAd.reload = true;
    }

    public String getShowingTag(AdUnit adUnit) {
        return null;
    }

    public BannerAdListener getListener() {
        return listener;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public BannerAdListener getTagListener(String tag) {
        return tagListeners.get(tag);
    }

    public boolean isPreloading(AdUnit adUnit) {
        return preloadUnits.contains(adUnit);
    }

    public void stopRefresh(String tag) {
        pendingTags.remove(tag);
    }

    public void stopLoading(AdUnit adUnit) {
        loadingUnits.remove(adUnit);
    }

    public void clearPreload(AdUnit adUnit) {
        preloadUnits.remove(adUnit);
    }

    public void releaseView(AdUnit adUnit, String tag) {
        adViews.remove(adUnit);
    }

    public void releaseState(AdUnit adUnit, String tag) {
        lifecycleStates.remove(tag);
    }

    public static class Config {
        public boolean preloadEnabled;
        public long refreshInterval = 60000L;
    }
}
