/*
 * Stand-in for the ad library's banner listener type.
 */
package lib.ads.consent.banner;

public interface BannerAdListener {
}
