/*
 * Loads Google native ads through AdLoader and shows them in the TestAdView held by the registered
 * NativeAdLoadListener. Per-unit callbacks, requests, load states, listeners and cached ads are
 * kept in the inherited AdLoaderBase state. loadAd works by a key built from the request and
 * guards setup with lock. It may serve a valid cached ad; otherwise it either parks its listeners
 * while a load is under way or starts a new one. requestNativeAd uses an empty key and hands
 * events to NativeAdListenerAdapter and NativeAdLoadedCallback. Several callbacks write the public
 * loadState field of the shared instance.
 */
package ads.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.consent.AdUnit;
import app.ads.consent.AdsManager;
import app.ads.consent.XorStringDecoder;
import app.remote.listener.TestAdViewListener;
import app.ads.listeners.NativeAdLoadListener;

import ads.mediation.google.admob.core.common.AdErrorWrapper;
import ads.mediation.google.admob.core.common.AdEvent;
import ads.mediation.google.admob.core.common.AdEventListener;
import ads.mediation.google.admob.core.common.AdLoadCallback;
import ads.mediation.google.admob.core.common.AdLoaderBase;
import ads.mediation.google.admob.core.common.AdLoaderCallback;
import ads.mediation.google.admob.core.common.AdRequestBase;
import ads.mediation.google.admob.core.common.AdRequestParams;
import ads.mediation.google.admob.core.common.AdResultBase;
import ads.mediation.google.admob.core.dispatch.AdDispatchAction;
import ads.mediation.google.admob.core.dispatch.AdEventDispatcher;
import ads.mediation.google.admob.core.dispatch.AdItem;
import ads.mediation.google.admob.core.dispatch.AdLoadListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;

/**
 * مدير الإعلانات الأصلية (Native Ads)
 * يقوم بـ:
 * - تحميل إعلانات Native من جوجل
 * - إدارة callbacks وعرض الإعلانات في TestAdView
 * - دعم إعادة المحاولة والتحقق من صلاحية التخزين المؤقت
 */
public class NativeAdManager extends AdLoaderBase {

    /**
     * Process-wide shared manager; the callbacks created in the load methods all read and write
     * this object's state.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdManager instance = new NativeAdManager();

    // تخزين المستمعين المنتظرين حسب AdUnit
    public HashMap<AdUnit, NativeAd.OnNativeAdLoadedListener> pendingListeners = new HashMap<>();

    // حالة تحميل الإعلانات (محلية للـ Native)
    public int loadState = -1;

    /**
     * Looked up through AdsManager on each call rather than cached; nativeEnabled and canLoad
     * below are read from it.
     */
    @Override
    public NativeAdConfig getConfig() {
        return AdsManager.instance.getSettings().adConfig;
    }

    /**
     * تحميل إعلان Native
     * @param context السياق
     * @param request طلب الإعلان Native
     * @param callback callback الخاص بالإعلان
     */
    public void loadAd(Context context, NativeAdRequest request, @Nullable NativeAdCallbackBase callback) {

        // التأكد من تهيئة الإعدادات الأساسية
        AdsManager.instance.checkSettings();

        // تحقق من وجود AdView وإلا خروج
        if (request == null || request.getView() == null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // التحقق من وجود Tag في AdView
        boolean needsErrorTracking = request.getView().getTag() == null || request.getView().getTag().toString().isEmpty();
        // Only a weak reference to the context is held, so the callbacks below may find it null;
        // the check after the adUnitId assignment stops the load if it is already cleared.
        WeakReference<Context> ctxRef = new WeakReference<>(context);
        // This key indexes the loading, key-state, callback and request entries used for the rest
        // of this call.
        String key = buildKey(request);

        // بدء التحميل مع lock لتجنب تعارض مع العمليات المتزامنة
        synchronized (lock) {
            // A second call for a key that is already loading returns at once, without registering
            // its callback.
            if (isLoading(key)) return;

            // تحديث حالة المفتاح إذا الـ Tag غير موجود
            if (needsErrorTracking) {
                setKeyState(key, 1);
            }

            // تسجيل callback للإعلان الأصلي إذا كان Native مفعل
            if (getConfig().nativeEnabled) {
                // A callback already stored for the key wins: a later call's callback is not
                // stored, but the stored one is still attached. A null callback can be stored
                // here.
                if (getCallback(key) == null) {
                    // The callbacks map is written under this object's monitor as well as under
                    // lock.
                    synchronized (this) {
                        if (callbacks != null) {
                            callbacks.put(key, callback);
                        }
                    }
                }
                // The stored callback must be a NativeAdCallbackBase, or null, because of this
                // cast.
                attachCallback((NativeAdCallbackBase) getCallback(key));
            }

            // تخزين الطلب في الحالة الداخلية
            storeRequest(key, request);
            saveKey(request.adUnit, key);

            // إعداد الإعلان قبل التحميل إذا غير silent
            if (!request.silent) {
                // Non-silent requests are prepared here and released again only on the cache path
                // below.
                prepareAd(ctxRef.get(), request.adUnit, request.placement);
            }

            // تحديث view المرتبط
            updateView(request.getView());
        }

        // فك تشفير adUnitId إذا كانت الإعلانات مفعلة
        if (AdsManager.instance.isEnabled()) {
            // When AdsManager reports ads enabled, adUnitId is overwritten with the decoder's
            // result, so the emptiness test below checks that result.
            String decodedId = XorStringDecoder.decode(new byte[]{}, new byte[]{});
            request.adUnit.adUnitId = decodedId;
        }

        // التحقق من صحة adUnitId والـ context
        if (ctxRef.get() == null || TextUtils.isEmpty(request.adUnit.adUnitId)) {
            // A missing context or an empty ad unit ID counts as failure: state 2 is recorded, and
            // the callback, which must implement NativeAdLoadListener, gets onAdFailed with a null
            // error.
            setLoadState(request.adUnit, key, 2);
            if (callback != null)
                ((NativeAdLoadListener)callback).onAdFailed(null);
            return;
        }

        // تسجيل listener للأحداث على الـ view
        AdEventDispatcher.instance.register(request.getView(), new AdLoadListener() {
            @Override
            public AdDispatchAction.AdDispatchResult onDispatch(AdResultBase<List<AdItem>> result) {
                return null;
            }

            @Override
            public void onEvent(AdEvent event) {}

            @Override
            public void onResult(AdResultBase<List<AdItem>> result) {
                // loadState is set to 4 wherever an ad is put into a view, so a result only moves
                // it to 7 while it is not 4.
                if (getNativeCallback() != null && loadState != 4) {
                    loadState = 7;
                    ((NativeAdCallbackBase)getNativeCallback()).getClass();
                }
            }
        });

        // محاولة جلب الإعلان من الـ Cache
    NativeAd cachedAd = (NativeAd)getCachedAd(request.adUnit, key);
        // The cache is used only when native is enabled, a cached ad exists, the request is
        // neither blocked nor forcing a refresh, and the ad has not expired.
        if (getConfig().nativeEnabled && cachedAd != null && !isBlocked( request) && !request.refresh && !isExpired(request.adUnit, key)) {
                // عرض الإعلان من الـ Cache مباشرة
                if (getCallback(key) != null && getLoadState(request.adUnit, key) == 1) {
                    if (!request.silent) {
                        releaseAd(ctxRef.get(), request.adUnit, request.placement);
                    }

                    // With no view recorded for the unit, pending state for the key is cleared and
                    // the callback is dispatched before the cached ad is applied.
                    boolean hasView = views.get(request.adUnit) != null;
                    if (!hasView) {
                        clearPending(key);
                        dispatchCallback(ctxRef.get(), request, callback);
                    }

                    loadState = 4;
                    // The stored callback must implement NativeAdLoadListener, whose adView
                    // receives the ad.
                    NativeAdLoadListener loadListener = (NativeAdLoadListener) getCallback(key);
                    TestAdView.applyNativeAd(loadListener.adView, cachedAd);
                    loadListener.adView.mediaView.setBackground(null);
                    TestAdView adView = loadListener.adView;
                    adView.adLoaded = true;
                    // This throws if the view has no adListener, and the cast also requires that
                    // listener to be a TestAdViewListener.
                    Objects.requireNonNull((TestAdViewListener) adView.adListener);
                    // Unregistering stops the dispatcher listener's onResult from running again
                    // for this view.
                    AdEventDispatcher.instance.unregister(request.getView());
                    updateView(request.getView());
                }
            // Returns even when the inner state check fails, so a cached ad that is not ready
            // never starts a network load here.
            return;
        }

        // إعداد impressionFlag إذا غير silent
        if (!request.silent) {
            // A false entry marks a pending first impression, which onAdImpression reports once
            // and then removes. Silent loads get no entry, so their impressions are not reported.
            impressionFlags.put(request.adUnit, false);
        } else {
            impressionFlags.remove(request.adUnit);
        }

        // إعادة تعيين refresh و silent
        final boolean refresh = request.refresh;
        // Both flags are consumed by this call: refresh is kept in a local for the state check
        // below, and the request object is reset for its next use.
        request.refresh = false;
        request.silent = false;

        // إعداد AdListener لجوجل
        AdUnit adUnitRef = request.adUnit;
        final NativeAdRequest adRequest = request;
        // Each handler looks the key up again with keyFor and prefers the pending request stored
        // for it, falling back to this call's request.
        AdListener gmListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                String key = keyFor(adUnitRef);
                NativeAdCallbackBase pendingCb = (NativeAdCallbackBase) getCallback(key);
                NativeAdRequest activeReq = (NativeAdRequest) getPending(key);
                if (activeReq == null) activeReq = adRequest;

                setLoadState(activeReq.adUnit, key, 2);

                // إعادة محاولة للتحميل إذا كان adUnitId صحيح
                if (!TextUtils.isEmpty(activeReq.adUnit.adUnitId) && ctxRef.get() != null) {
                    // A retry needs a non-empty ad unit ID, a live context and canLoad; it runs
                    // with the application context and the wrapped error.
                    if (getConfig().canLoad()) {
                        markRequested(activeReq.adUnit);
                        retryLoad(ctxRef.get().getApplicationContext(), activeReq, key, new AdErrorWrapper(error), callback);
                    }
                }

                // Dropping the impression flag means an impression after a failed load is not
                // reported.
                impressionFlags.remove(activeReq.adUnit);

                // With native enabled, the stored callback for the key is told; otherwise the
                // callback passed to this call is told. Either one must implement
                // NativeAdLoadListener.
                if (getConfig().nativeEnabled) {
                    if (pendingCb != null) {
                        AdErrorWrapper wrapped = error != null ? new AdErrorWrapper(error) : null;
                        ((NativeAdLoadListener)pendingCb).onAdFailed(wrapped);
                    }
                } else if (callback != null) {
                    AdErrorWrapper wrapped = error != null ? new AdErrorWrapper(error) : null;
                    ((NativeAdLoadListener)callback).onAdFailed(wrapped);
                }
            }

            @Override
            public void onAdImpression() {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                String key = keyFor(adUnitRef);
                NativeAdRequest activeReq = (NativeAdRequest) getPending(key);
                if (activeReq == null) activeReq = adRequest;

                Boolean flag = impressionFlags.get(activeReq.adUnit);
                // Only an entry equal to false triggers the report. Removing it first turns later
                // impressions for the unit into no-ops until the next non-silent load.
                if (flag != null && Boolean.FALSE.equals(flag)) {
                    impressionFlags.remove(activeReq.adUnit);
                    notifyImpression(ctxRef.get(), activeReq.adUnit, activeReq.placement);
                }
            }

            @Override
            public void onAdOpened() {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClicked() {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                String key = keyFor(adUnitRef);
                NativeAdRequest activeReq = (NativeAdRequest) getPending(key);
                if (activeReq == null) activeReq = adRequest;
                // Clicks are reported on every event, with no flag like the one used for
                // impressions.
                notifyClicked(ctxRef.get(), activeReq.adUnit, activeReq.placement);
            }

            // Success is handled by nativeListener, not here.
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };

        // listener منفصل لتحميل الإعلان Native
        final NativeAdRequest loadRequest = request;
        // Handles a loaded ad: records the time and state 1, caches the ad, applies it to the
        // TestAdView, dispatches the callback and detaches the view's dispatcher listener.
        NativeAd.OnNativeAdLoadedListener nativeListener = new NativeAd.OnNativeAdLoadedListener() {
            final AdUnit adUnit = loadRequest.adUnit;

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                String key = keyFor(adUnit);
                NativeAdCallbackBase cb = (NativeAdCallbackBase) getCallback(key);
                NativeAdRequest activeReq = (NativeAdRequest) getPending(key);
                if (activeReq == null) activeReq = loadRequest;

                // An empty key stops processing before any state is written, although the lookups
                // above have already run.
                if (TextUtils.isEmpty(key)) return;

                // تحديث timestamps وحالة التحميل
                activeReq.adUnit.loadedAt = System.currentTimeMillis();
                long loadedAt = activeReq.adUnit.loadedAt;
                setLoadState(activeReq.adUnit, key, 1);

                // تخزين الإعلان في الـ Cache
                storeNativeAd(activeReq.adUnit,key,nativeAd);

                XorStringDecoder.decode(new byte[]{}, new byte[]{});

                // The same choice as on failure, except that with native enabled loadState becomes
                // 4 even when no callback is stored.
                if (getConfig().nativeEnabled) {
                    loadState = 4;
                    if (cb != null) {
                        NativeAdLoadListener loadListener = (NativeAdLoadListener) cb;
                        if (nativeAd != null) {
                            TestAdView.applyNativeAd(loadListener.adView, nativeAd);
                            loadListener.adView.mediaView.setBackground(null);
                            TestAdView adView = loadListener.adView;
                            adView.adLoaded = true;
                            Objects.requireNonNull((TestAdViewListener) adView.adListener);
                        }
                    }
                } else if (callback != null) {
                    loadState = 4;
                    NativeAdLoadListener loadListener = (NativeAdLoadListener) callback;
                    if (nativeAd != null) {
                        TestAdView.applyNativeAd(loadListener.adView, nativeAd);
                        loadListener.adView.mediaView.setBackground(null);
                        TestAdView adView = loadListener.adView;
                        adView.adLoaded = true;
                        Objects.requireNonNull((TestAdViewListener) adView.adListener);
                    }
                }

                // Pending state is cleared before dispatching. Dispatch runs only while the
                // context is still reachable, and it uses the application context.
                clearPending(key);

                if (ctxRef.get() != null) {
                    dispatchCallback(ctxRef.get().getApplicationContext(), activeReq, callback);
                }
                AdEventDispatcher.instance.unregister(loadRequest.getView());
                updateView(loadRequest.getView());
            }
        };

        // بدء التحميل مع lock
        synchronized (lock) {
            if (refresh || getLoadState(request.adUnit, key) != 0) {
                clearLoading(request.adUnit);
                setLoadState(request.adUnit, key, 0);
            } else {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                synchronized (this) {
                    if (listeners != null) listeners.put(adUnitRef, gmListener);
                }
                pendingListeners.put(request.adUnit, nativeListener);
                return;
            }
        }

        // تسجيل وقت بدء الطلب
        adUnitRef.requestedAt = System.currentTimeMillis();
        // A listener parked for this unit by an earlier call is dropped, because this call starts
        // its own load.
        pendingListeners.remove(adUnitRef);

        XorStringDecoder.decode(new byte[]{}, new byte[]{});

        markRequested(request.adUnit);

        clearPending(key);

        // بناء وتحميل الإعلان
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(ctxRef.get(), request.adUnit.adUnitId);
        // Loaded ads go to nativeListener, while events and failures go to gmListener.
        loaderBuilder.forNativeAd(nativeListener);
        loaderBuilder.withNativeAdOptions(request.adOptions);
        AdLoader adLoader = loaderBuilder.withAdListener(gmListener).build();
        AdRequest.Builder adReqBuilder = new AdRequest.Builder();
        // 60000 ms is a 60-second HTTP timeout per request.
        adReqBuilder.setHttpTimeoutMillis(60000);
        // request.adCount sets how many ads this single loadAds call asks for.
        adLoader.loadAds(adReqBuilder.build(), request.adCount);
    }

    /**
     * The request must be a NativeAdRequest, and the callback a NativeAdCallbackBase or null, or
     * the casts fail.
     */
    @Override
    public void loadAd(Context context, AdRequestBase request, @Nullable AdLoadCallback callback) {
        loadAd(context, (NativeAdRequest) request, (NativeAdCallbackBase) callback);
    }

    /**
     * تحميل إعلان Native مع دعم AdRequestParams
     */
    @Override
    public void requestNativeAd(AdRequestParams params, @Nullable AdEventListener listener) {
        // Casting null succeeds, so a null params gets past this cast and is rejected by the check
        // below.
        NativeAdRequestWrapper request = (NativeAdRequestWrapper) params;
        // التأكد من تهيئة الإعدادات الأساسية
        AdsManager.instance.checkSettings();

        // التحقق من صحة الطلب
        if (request == null || request.adUnit == null || TextUtils.isEmpty(request.adUnit.adUnitId)) {
            // Invalid requests fail at once; a non-null listener must implement AdLoaderCallback.
            if (listener != null) ((AdLoaderCallback)listener).onAdFailed(null);
            return;
        }

        // فك تشفير adUnitId إذا كانت الإعلانات مفعلة
        if (AdsManager.instance.isEnabled()) {
            // As in loadAd, the emptiness test on adUnitId happens earlier here, before this
            // overwrite.
            String decoded = XorStringDecoder.decode(new byte[]{}, new byte[]{});
            request.adUnit.adUnitId = decoded;
        }

        // محاولة جلب الإعلان من الـ Cache
        NativeAd cachedAd = (NativeAd)getCachedAd( request.adUnit, "");
        // This path uses an empty key throughout. A cached, unexpired ad is reused only for
        // non-silent requests when hasNativeAd is false. The method then returns without loading,
        // and it shows the ad only when the state is 1 and a native callback exists.
        if (getConfig().nativeEnabled && cachedAd != null &&  !hasNativeAd( request.adUnit)
                && !request.silent && !isExpired(request.adUnit, "")) {
            if( getLoadState(request.adUnit, "") == 1 &&

                    !hasNativeAd(request.adUnit) && getNativeCallback() != null) {
                // عرض الإعلان من الـ Cache مباشرة
                NativeAdLoadListener loadListener = (NativeAdLoadListener) getNativeCallback();
                TestAdView.applyNativeAd(loadListener.adView, cachedAd);
                loadListener.adView.mediaView.setBackground(null);
                TestAdView adView = loadListener.adView;
                adView.adLoaded = true;
                Objects.requireNonNull((TestAdViewListener) adView.adListener);
            }
            return;
        }

        // التحقق من حالة التحميل
        synchronized (lock) {
            // The opposite sense from loadAd: a silent request, or any state other than 0, resets
            // the state to 0 and loads. A non-silent request in state 0 is reported as failed with
            // a null error instead of being parked.
            if (request.silent || getLoadState(request.adUnit, "") != 0) {
                setLoadState(request.adUnit, "", 0);
            } else {
                XorStringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) ((AdLoaderCallback)listener).onAdFailed(null);
                return;
            }
        }

        // إعداد listeners
        NativeAdListenerAdapter adListener = new NativeAdListenerAdapter(this, listener, request);
        // The adapter receives failures and click, close, impression and open events;
        // NativeAdLoadedCallback receives the loaded ad.
        NativeAdLoadedCallback nativeCallback = new NativeAdLoadedCallback(this, request, listener);

        XorStringDecoder.decode(new byte[]{}, new byte[]{});
        markRequested(request.adUnit);

        // بناء وتحميل الإعلان
        Context context = AdsManager.instance.getContext();
        // Uses the context held by AdsManager rather than one supplied by the caller.
        AdLoader.Builder loader = new AdLoader.Builder(context, request.adUnit.adUnitId);
        loader.forNativeAd(nativeCallback);
        loader.withNativeAdOptions(request.options);
        AdLoader adLoader = loader.withAdListener(adListener).build();
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.setHttpTimeoutMillis(60000);
        // Always asks for exactly one ad, unlike loadAd, which passes adCount.
        adLoader.loadAds(adRequest.build(), 1);
    }

    /**
     * Get the ad type
     */
    @Override
    public int getAdType() {
        return 4;
    }


}
