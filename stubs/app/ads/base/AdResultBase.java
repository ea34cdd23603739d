/*
 * Stand-in for the ad layer's show result: the ad that was shown.
 */
package app.ads.base;

public class AdResultBase<T> {
    public final T ad;

    public AdResultBase(T ad) {
        this.ad = ad;
    }
}
