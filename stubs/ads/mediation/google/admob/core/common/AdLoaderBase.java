/*
 * Stand-in for the AdMob mediation core's loader base, which NativeAdManager extends: plain
 * bookkeeping of callbacks, requests, load states and ads per ad unit and view tag. No ad ever
 * loads (every request ends in "no fill"), so the ad maps stay empty.
 */
package ads.mediation.google.admob.core.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ads.consent.AdUnit;
import lib.monetize.sdk.core.ads.model.AdHolder;
import lib.monetize.sdk.core.ads.nativead.NativeAdCallback;
import lib.monetize.sdk.core.ads.nativead.NativeAdSlot;

public abstract class AdLoaderBase {
    public final Object lock = new Object();
    public final Map<String, Object> callbacks = new HashMap<>();
    public final Map<AdUnit, AdListener> listeners = new HashMap<>();
    public final Map<AdUnit, View> views = new HashMap<>();
    public final Map<AdUnit, Boolean> impressionFlags = new HashMap<>();
    public final Map<String, Integer> keyStates = new HashMap<>();
    public final Map<String, AdWrapper> requests = new HashMap<>();
    public final Map<AdUnit, String> keys = new HashMap<>();
    public final Map<String, Integer> loadStateByKey = new HashMap<>();
    public final Set<AdUnit> loadingUnits = new HashSet<>();
    public final Map<String, Integer> viewStates = new HashMap<>();
    public final Set<String> loadingTags = new HashSet<>();
    public final Map<String, AdHolder> holders = new HashMap<>();
    public final Map<AdUnit, Object> adCache = new HashMap<>();
    public final Set<AdUnit> activeUnits = new HashSet<>();
    public final Set<String> displayedTags = new HashSet<>();
    public final Map<AdUnit, Boolean> loadStates = new HashMap<>();
    public final Map<AdUnit, Object> readyAds = new HashMap<>();
    public int pendingIndex = -1;
    public Object currentCallback;

    public abstract Object getConfig();

    public abstract int getAdType();

    public abstract void loadAd(Context context, AdRequestBase request, AdLoadCallback callback);

    public abstract void requestNativeAd(AdRequestParams params, AdEventListener listener);

    public String buildKey(AdWrapper request) {
        return request.adUnit.adUnitId + "/" + request.placement;
    }

    public String keyFor(AdUnit adUnit) {
        return keys.get(adUnit);
    }

    public void saveKey(AdUnit adUnit, String key) {
        keys.put(adUnit, key);
    }

    public Object getCallback(String key) {
        return callbacks.get(key);
    }

    public void attachCallback(Object callback) {
        currentCallback = callback;
    }

    public Object getNativeCallback() {
        return currentCallback;
    }

    public Object getCurrentCallback() {
        return currentCallback;
    }

    public void setCurrentCallback(Object callback) {
        currentCallback = callback;
    }

    public boolean isLoading(String key) {
        return Integer.valueOf(0).equals(keyStates.get(key));
    }

    public void setKeyState(String key, int state) {
        keyStates.put(key, state);
    }

    public void storeRequest(String key, AdWrapper request) {
        requests.put(key, request);
    }

    public Object getPending(String key) {
        return requests.get(key);
    }

    public void clearPending(String key) {
        requests.remove(key);
    }

    public void prepareAd(Context context, AdUnit adUnit, String placement) {
        adUnit.requestedAt = System.currentTimeMillis();
    }

    public void releaseAd(Context context, AdUnit adUnit, String placement) {
    }

    public void updateView(View view) {
    }

    public Object getCachedAd(AdUnit adUnit, String key) {
        return adCache.get(adUnit);
    }

    public void storeNativeAd(AdUnit adUnit, String key, Object ad) {
        adCache.put(adUnit, ad);
    }

    public Object getAd(AdUnit adUnit, String tag) {
        return adCache.get(adUnit);
    }

    public boolean hasNativeAd(AdUnit adUnit) {
        return adCache.get(adUnit) != null;
    }

    public boolean isBlocked(AdWrapper request) {
        return false;
    }

    public boolean isExpired(AdUnit adUnit, String key) {
        return System.currentTimeMillis() - adUnit.loadedAt >= adUnit.expirationMillis;
    }

    /** -1 never loaded, 0 loading, 1 loaded, 2 failed. */
    public int getLoadState(AdUnit adUnit, String key) {
        Integer state = loadStateByKey.get(adUnit.adUnitId + "/" + key);
        return state == null ? -1 : state;
    }

    public void setLoadState(AdUnit adUnit, String key, int state) {
        loadStateByKey.put(adUnit.adUnitId + "/" + key, state);
    }

    public int getStatus(AdUnit adUnit, String tag) {
        return getLoadState(adUnit, tag);
    }

    public void markRequested(AdUnit adUnit) {
        loadingUnits.add(adUnit);
    }

    public void clearLoading(AdUnit adUnit) {
        loadingUnits.remove(adUnit);
    }

    public void retryLoad(Context context, AdWrapper request, String key, AdErrorWrapper error, Object callback) {
        request.retryCount++;
    }

    public void dispatchCallback(Context context, AdWrapper request, Object callback) {
    }

    public void notifyImpression(Context context, AdUnit adUnit, String placement) {
    }

    public void notifyClicked(Context context, AdUnit adUnit, String placement) {
    }

    public AdListener getEventListener(AdUnit adUnit) {
        return listeners.get(adUnit);
    }

    public void preload(Runnable then) {
        then.run();
    }

    public void setViewState(String tag, int state) {
        viewStates.put(tag, state);
    }

    public void attachView(ViewGroup view, String tag) {
        displayedTags.add(tag);
    }

    public void unregisterView(ViewGroup view) {
    }

    public void markDisplayed(ViewGroup view) {
    }

    public Object getSlot(String tag) {
        return holders.get(tag);
    }

    public void resetRequest(String tag) {
        requests.remove(tag);
    }

    public boolean isInUse(AdUnit adUnit) {
        return activeUnits.contains(adUnit);
    }

    public boolean canReuse(NativeAdSlot slot) {
        return false;
    }

    public String getOwnerTag(AdUnit adUnit) {
        return keys.get(adUnit);
    }

    public void cancelLoad(AdUnit adUnit) {
        loadingUnits.remove(adUnit);
    }

    public void removeListener(AdUnit adUnit, String tag) {
        listeners.remove(adUnit);
    }

    public void unbind(AdUnit adUnit, String tag) {
        views.remove(adUnit);
    }

    public void detach(AdUnit adUnit, String tag) {
        views.remove(adUnit);
    }

    public void clearUnit(AdUnit adUnit) {
        adCache.remove(adUnit);
        readyAds.remove(adUnit);
    }

    public void loadAd(Context context, NativeAdSlot slot, NativeAdCallback callback) {
    }

    public void requestAd(Context context, NativeAdSlot slot, NativeAdCallback callback) {
    }
}
