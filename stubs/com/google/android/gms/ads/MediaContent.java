/*
 * Stand-in for Google Mobile Ads' media content: only its aspect ratio.
 */
package com.google.android.gms.ads;

public abstract class MediaContent {
    public abstract float getAspectRatio();
}
