/*
 * Stand-in for the ad layer's app-open load data: where the ad came from and the ad.
 */
package app.ads.load;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadData {
    public final int source;
    public final AppOpenAd ad;

    public AppOpenLoadData(int source, AppOpenAd ad) {
        this.source = source;
        this.ad = ad;
    }
}
