/*
 * Stand-in for the ad layer's loader base (app.ads.base), which AppOpenManager extends: it keeps
 * each ad unit's cached ad and load times; nothing is ever cached here, since every load ends in
 * "no fill".
 */
package app.ads.base;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.ads.consent.AdUnit;

public abstract class AdLoaderBase {
    public final Object lock = new Object();
    public final Map<AdUnit, Object> cache = new HashMap<>();
    public final Timer timer = new Timer();
    public Object lastLoadCallback;

    public abstract Object getConfig();

    public abstract int getAdType();

    public abstract void load(Context context, AdRequestBase request, AdLoadCallback loadCallback);

    public abstract AdLoadRequest createAdLoader(AdUnit adUnit, boolean force);

    public void loadAd(Context context, AdUnit adUnit, AdLoadCallback callback) {
        load(context, createAdLoader(adUnit, false), callback);
    }

    public void reloadAd(Context context, AdUnit adUnit, AdLoadCallback callback) {
        load(context, createAdLoader(adUnit, true), callback);
    }

    public void reloadAdForActivity(Activity activity, AdUnit adUnit) {
        if (activity != null) reloadAd(activity.getApplicationContext(), adUnit, null);
    }

    public void prepareAd(AdUnit adUnit) {
        adUnit.requestedAt = System.currentTimeMillis();
    }

    public void markLoadStarted(AdUnit adUnit, Object callback) {
        adUnit.loadTime = System.currentTimeMillis();
    }

    public Object createLoadCallback(Context context, AdLoadRequest request, Object callback) {
        return callback;
    }

    public boolean isAdCached(AdUnit adUnit) {
        return cache.get(adUnit) != null;
    }

    public Object getAdCached(AdUnit adUnit) {
        return cache.get(adUnit);
    }

    public void clearCachedAd(AdUnit adUnit) {
        cache.remove(adUnit);
    }

    public boolean isAdAvailable(AdUnit adUnit) {
        return isAdCached(adUnit) && System.currentTimeMillis() - adUnit.loadedAt < adUnit.timeout;
    }

    public boolean isCooldownElapsed(long since) {
        return System.currentTimeMillis() - since >= 0;
    }

    public Timer getTimer() {
        return timer;
    }

    public boolean isAdsEnabled() {
        return true;
    }

    public void prepareDisplay(Context context, AdUnit adUnit, String placement) {
    }

    public void trackClick(Context context, AdUnit adUnit, String placement) {
    }

    public void trackShow(Context context, AdUnit adUnit, String placement) {
        timer.time = System.currentTimeMillis();
    }

    /** When an ad was last shown. */
    public static class Timer {
        public long time;
    }
}
