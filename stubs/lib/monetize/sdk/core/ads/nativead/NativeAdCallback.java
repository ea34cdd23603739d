/*
 * Stand-in for the monetization SDK's native ad callback type.
 */
package lib.monetize.sdk.core.ads.nativead;

public interface NativeAdCallback {
}
