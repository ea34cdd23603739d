/*
 * Stand-in for the AdMob mediation core's request base: how often it was retried.
 */
package ads.mediation.google.admob.core.common;

public class AdRequestBase {
    public int retryCount;
}
