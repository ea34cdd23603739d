/*
 * Stand-in for Google Mobile Ads' native ad loader: every load ends in "no fill" through the
 * caller's own AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request and count are ignored in this stub. In the SDK, loadAds requests up to count
     * native ads over the network and reports the outcome later.
     */
    public void loadAds(AdRequest request, int count) {
        // The no-fill failure goes to the caller's AdListener at once, on the calling thread,
        // before loadAds returns. No native ad is ever delivered.
        if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
    }

    public static class Builder {
        AdListener listener;

        /**
         * The context and ad unit id are dropped here, whereas the SDK's builder uses them to make
         * the request.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * The native-ad listener is dropped, so it is never called. The SDK calls it once for each
         * native ad it loads.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        /**
         * The options are ignored here; in the SDK they shape how the native ads load and show.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
