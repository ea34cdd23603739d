/*
 * Stand-in for the mediation SDK's ad state: no ad flow is active, so callers take their
 * plain path.
 */
package lib.mediation.ads.sdk.core.state;

import app.ads.consent.AdUnit;

public class AdStateHolder {
    static final AdStateHolder INSTANCE = new AdStateHolder();
    final AdUnitConfig config = new AdUnitConfig();

    public static AdStateHolder getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isAllowed(AdUnit adUnit) {
        return adUnit != null;
    }

    public AdUnitConfig getConfig() {
        return config;
    }
}
