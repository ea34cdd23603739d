/*
 * Stand-in for the ad SDK's dispatched ad item.
 */
package sdk.ads.model;

public class AdItem {
}
