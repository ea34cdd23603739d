/*
 * Stand-in for the AdMob mediation core's load callback.
 */
package ads.mediation.google.admob.core.common;

public interface AdLoadCallback<T> {
    void onAdLoaded(AdResultBase<T> result);

    void onAdFailed(AdErrorWrapper error);
}
