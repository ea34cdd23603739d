/*
 * Stand-in for the AdMob mediation core's load result: the loaded ad.
 */
package ads.mediation.google.admob.core.common;

public class AdResultBase<T> {
    public final T ad;

    public AdResultBase(T ad) {
        this.ad = ad;
    }
}
