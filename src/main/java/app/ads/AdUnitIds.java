/*
 * Holds four shared AdUnit values, each built once from a fixed id string when the class first
 * loads and never reassigned afterwards.
 */
package app.ads;

import app.ads.consent.AdUnit;

public class AdUnitIds {
    public static final AdUnit mainBannerId;
    public static final AdUnit listInterstitialId;
    public static final AdUnit resultInterstitialId;
    public static final AdUnit exitNativeId;

    static {
        // Ids are fixed at class load; callers read these fields and never construct their own
        // AdUnit.
        mainBannerId = new AdUnit("YOUR_AD_UNIT_ID_1");
        listInterstitialId = new AdUnit("YOUR_AD_UNIT_ID_2");
        resultInterstitialId = new AdUnit("YOUR_AD_UNIT_ID_3");
        exitNativeId = new AdUnit("YOUR_AD_UNIT_ID_4");
    }
}
