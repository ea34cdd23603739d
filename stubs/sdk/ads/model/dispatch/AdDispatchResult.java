/*
 * Stand-in for the ad SDK's dispatch result.
 */
package sdk.ads.model.dispatch;

public class AdDispatchResult {
}
