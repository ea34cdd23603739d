/*
 * Stand-in for the ad library's deferred banner attach.
 */
package lib.ads.consent.banner;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

public class BannerAttachTask implements Runnable {
    public final BannerAdManager manager;
    public final String tag;
    public final AdView adView;
    public final ViewGroup container;

    public BannerAttachTask(BannerAdManager manager, String tag, AdView adView, ViewGroup container) {
        this.manager = manager;
        this.tag = tag;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void run() {
        manager.attachAdView(container, adView);
    }
}
