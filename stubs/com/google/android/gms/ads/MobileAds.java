/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt: initialisation
 * completes at once, and no ad is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This stub calls back at once with an empty status, unlike Google's SDK, which reports
        // asynchronously.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
