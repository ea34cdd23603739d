/*
 * Stand-in for the activity Google Mobile Ads shows full-screen ads in; never started here.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The body is empty here, so this activity draws nothing, unlike the SDK's AdActivity, which hosts
 * the ad's full-screen views.
 */
public class AdActivity extends Activity {
}
