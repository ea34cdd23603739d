/*
 * Stand-in for the mediation SDK's interstitial settings, as the app fills them.
 */
package lib.mediation.ads.sdk.core.interstitial;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.consent.AdUnit;

public class InterstitialConfig {
    public AdUnit adUnitId;
    public final Set<Class> deniedScreens = new LinkedHashSet<>();
    public boolean showAfterResult;
}
