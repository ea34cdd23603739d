/*
 * Stand-in for the base SDK's status-bar helper (lib.sdk.core.base.statusbar): this machine is no
 * MIUI or Flyme ROM, so those modes report false; on Android M and later the dark status-bar text
 * is set through the window's own flag.
 */
package lib.sdk.core.base.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarHelper {
    public static final String BRAND_TAGS = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    public static final String ROM_PROP = "";
    /** 0 unknown, 1 MIUI, 2 Flyme, 3 Android M. */
    public static int barMode;

    public static boolean isMiui() {
        return false;
    }

    public static boolean isFlyme() {
        return false;
    }

    public static void applyDecorInsets(Window window, View decor) {
        decor.requestApplyInsets();
    }

    public static boolean setDarkModeMiui(Window window, boolean dark) {
        return false;
    }

    public static boolean setDarkModeFlyme(Window window, boolean dark) {
        return false;
    }

    public static void setDarkModeMarshmallow(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
