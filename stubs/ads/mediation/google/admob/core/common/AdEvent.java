/*
 * Stand-in for the AdMob mediation core's dispatch event.
 */
package ads.mediation.google.admob.core.common;

public class AdEvent {
}
