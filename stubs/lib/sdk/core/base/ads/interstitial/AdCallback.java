/*
 * Stand-in for the base SDK's interstitial callback: success tells whether an ad was shown.
 */
package lib.sdk.core.base.ads.interstitial;

public abstract class AdCallback {
    public abstract void onResult(boolean success);
}
