/*
 * Stand-in for the mediation SDK's ad unit setting.
 */
package lib.mediation.ads.sdk.core.state;

import app.ads.consent.AdUnit;

public class AdUnitConfig {
    public AdUnit adUnitId;
    public int type;
}
