/*
 * Stand-in for the ad layer's RequestConfig: the app reads no values from it.
 */
package app.ads.config;

public class RequestConfig {
}
