/*
 * Stand-in for the mediation SDK's ExtraConfig: the app sets no values in it.
 */
package lib.mediation.ads.sdk.core.extra;

public class ExtraConfig {
}
