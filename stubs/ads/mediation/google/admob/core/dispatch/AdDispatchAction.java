/*
 * Stand-in for the AdMob mediation core's dispatch action.
 */
package ads.mediation.google.admob.core.dispatch;

public class AdDispatchAction {
    public static class AdDispatchResult {
    }
}
