/*
 * Stand-in for the monetization SDK's ad holder.
 */
package lib.monetize.sdk.core.ads.model;

public class AdHolder {
}
