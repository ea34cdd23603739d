/*
 * Stand-in for the ad layer's FormConfig: the app reads no values from it.
 */
package app.ads.config;

public class FormConfig {
}
