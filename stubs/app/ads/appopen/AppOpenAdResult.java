/*
 * Stand-in for the ad layer's app-open show result.
 */
package app.ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.base.AdResultBase;

public class AppOpenAdResult extends AdResultBase<AppOpenAd> {
    public AppOpenAdResult(AppOpenAd ad) {
        super(ad);
    }
}
