/*
 * Stand-in for the mediation SDK's consent load parameters.
 */
package app.mediation.ads.sdk.core.consent;

import ads.mediation.google.admob.core.common.AdRequestBase;

public class ConsentParams {
    public final AdRequestBase request;
    public final boolean force;

    public ConsentParams(AdRequestBase request, boolean force) {
        this.request = request;
        this.force = force;
    }
}
