/*
 * Stand-in for the mediation SDK's interstitial state: no interstitial unit is set up, so nothing
 * is ever waited for.
 */
package lib.mediation.ads.sdk.core.interstitial;

import app.ads.consent.AdUnit;

public class InterstitialManager {
    static final InterstitialManager INSTANCE = new InterstitialManager();
    final InterstitialConfig config = new InterstitialConfig();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public InterstitialConfig getConfig() {
        return config;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isAllowed(AdUnit adUnit) {
        return adUnit != null;
    }
}
