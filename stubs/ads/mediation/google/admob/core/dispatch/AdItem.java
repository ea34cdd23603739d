/*
 * Stand-in for the AdMob mediation core's dispatched ad item.
 */
package ads.mediation.google.admob.core.dispatch;

public class AdItem {
}
