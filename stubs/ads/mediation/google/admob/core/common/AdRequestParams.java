/*
 * Stand-in for the AdMob mediation core's preload request.
 */
package ads.mediation.google.admob.core.common;

public class AdRequestParams extends AdRequestBase {
}
