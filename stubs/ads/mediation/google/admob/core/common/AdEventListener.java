/*
 * Stand-in for the AdMob mediation core's ad event listener.
 */
package ads.mediation.google.admob.core.common;

public interface AdEventListener<T> extends AdLoadCallback<T> {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();
}
