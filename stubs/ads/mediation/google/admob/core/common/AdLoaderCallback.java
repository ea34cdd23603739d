/*
 * Stand-in for the AdMob mediation core's preload callback.
 */
package ads.mediation.google.admob.core.common;

public interface AdLoaderCallback {
    void onAdFailed(AdErrorWrapper error);
}
