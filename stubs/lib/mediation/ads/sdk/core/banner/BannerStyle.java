/*
 * Stand-in for the mediation SDK's banner sizes.
 */
package lib.mediation.ads.sdk.core.banner;

public enum BannerStyle {
    ADAPTIVE, MEDIUM_RECTANGLE
}
