/*
 * Stand-in for the mediation SDK's banner entry: an ad unit and its size.
 */
package lib.mediation.ads.sdk.core.banner;

import app.ads.consent.AdUnit;

public class BannerEntry {
    public final AdUnit adUnit;
    public final BannerStyle style;

    public BannerEntry(AdUnit adUnit, BannerStyle style) {
        this.adUnit = adUnit;
        this.style = style;
    }
}
