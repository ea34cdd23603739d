/*
 * Stand-in for the mediation SDK's placement: its current request.
 */
package app.mediation.ads.sdk.core.placement;

import ads.mediation.google.admob.core.common.AdRequestBase;

public class AdPlacement {
    public final AdRequestBase request = new AdRequestBase();
}
