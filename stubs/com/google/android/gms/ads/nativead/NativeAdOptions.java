/*
 * Stand-in for Google Mobile Ads' native ad options: carries nothing.
 */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
}
