/*
 * Stand-in for Google Mobile Ads' initialisation status: carries nothing.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
