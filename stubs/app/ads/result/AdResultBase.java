/*
 * Stand-in for the ad layer's load result: the loaded ad.
 */
package app.ads.result;

public class AdResultBase<T> {
    public final T ad;

    public AdResultBase(T ad) {
        this.ad = ad;
    }
}
