/*
 * Stand-in for the ad library's banner request: the ad unit, placement and container.
 */
package lib.ads.consent.banner;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads.consent.AdUnit;
import lib.ads.consent.base.AdWrapper;

public class BannerAd extends AdWrapper {
    public boolean expired;
    public boolean reload;

    public BannerAd(AdUnit adUnit, String placement, ViewGroup container, BannerSize size, View anchor, Object extra) {
        super(adUnit);
        this.containerRef = new WeakReference<>(container);
    }

    /** Whether this banner is loaded on demand rather than preloaded. */
    public boolean isLoading() {
        return !reload;
    }
}
