/*
 * Stand-in for the ad layer's app-open load request.
 */
package app.ads.appopen;

import app.ads.base.AdLoadRequest;
import app.ads.consent.AdUnit;

public class AppOpenRequest extends AdLoadRequest {
    public AppOpenRequest(AdUnit holder, boolean force) {
        super(holder, force);
    }
}
