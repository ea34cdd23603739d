/*
 * Stand-in for the mediation SDK's ExitConfig: the app sets no values in it.
 */
package lib.mediation.ads.sdk.core.dialog;

public class ExitConfig {
}
