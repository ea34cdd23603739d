/*
 * Stand-in for the ad layer's load request base.
 */
package app.ads.base;

public class AdRequestBase {
}
