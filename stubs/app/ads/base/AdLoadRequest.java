/*
 * Stand-in for the ad layer's load request: the ad unit and whether to load again.
 */
package app.ads.base;

import app.ads.consent.AdUnit;

public class AdLoadRequest extends AdRequestBase {
    public final AdUnit holder;
    public boolean force;

    public AdLoadRequest(AdUnit holder, boolean force) {
        this.holder = holder;
        this.force = force;
    }
}
