/*
 * Stand-in for the ad SDK's listener type; declares nothing.
 */
package sdk.ads.listener;

public interface AdListener {
}
