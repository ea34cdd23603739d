/*
 * Stand-in for the monetization SDK's native ad slot.
 */
package lib.monetize.sdk.core.ads.nativead;

import lib.monetize.sdk.core.ads.model.AdWrapper;

public class NativeAdSlot extends AdWrapper {
    public boolean cached;
    public boolean reloading;
}
