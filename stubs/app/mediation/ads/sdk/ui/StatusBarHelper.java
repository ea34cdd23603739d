/*
 * Stand-in for the mediation SDK's status-bar helper (app.mediation.ads.sdk.ui): this machine is
 * no MIUI or Flyme ROM (type 0), and on Android M the light/dark status-bar text is the window's
 * own flag.
 */
package app.mediation.ads.sdk.ui;

import android.view.View;
import android.view.Window;

public class StatusBarHelper {
    /** 0 none, 1 MIUI, 2 Flyme, 3 Android M. */
    public static int statusBarType;

    public static void setMiuiStatusBarMode(Window window, boolean dark) {
    }

    public static void setFlymeStatusBarMode(Window window, boolean dark) {
    }

    public static void setAndroidMStatusBarMode(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
