/*
 * Stand-in for the ad SDK's load result: the loaded ad.
 */
package sdk.ads.result;

public class AdResultBase<T> {
    public final T ad;

    public AdResultBase(T ad) {
        this.ad = ad;
    }
}
