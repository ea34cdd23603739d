/*
 * Stand-in for the ad library's banner sizes.
 */
package lib.ads.consent.banner;

public enum BannerSize {
    DEFAULT, MEDIUM_RECTANGLE
}
