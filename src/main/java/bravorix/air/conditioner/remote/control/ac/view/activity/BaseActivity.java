/*
 * Base activity for the app's screens. It offers toast and vibration helpers, and in onCreate it
 * sets up the status bar from the API level and the checks StatusBarHelper exposes. The first part
 * decides whether content is laid out behind a transparent or scrim-coloured status bar, or falls
 * back to the system translucent flag. The second part picks a dark status-bar setter and records
 * the one that worked in the static StatusBarHelper.barMode. Every later activity built on this
 * class then reuses that setter instead of probing again.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import lib.sdk.core.base.ads.interstitial.BaseCallback;
import lib.sdk.core.base.statusbar.StatusBarHelper;
import lib.sdk.core.base.statusbar.WindowAttachListener;

public class BaseActivity extends AppCompatActivity implements BaseCallback {
    /**
     * Shows a short toast on this activity. Toast.makeText needs a thread with a Looper, so call
     * this from the UI thread.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The int is widened to the millisecond duration of Vibrator.vibrate(long). The platform
     * requires the VIBRATE permission for this call.
     */
    public void vibrate(int time) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        int version = Build.VERSION.SDK_INT;

        // set translucent status bar
        boolean supportsTranslucentStatusBar = true;
        // The helper's brand tags, together with an API level below 26, turn off all of the
        // translucent setup that follows. The dark-mode step further down still runs.
        if (StatusBarHelper.BRAND_TAGS.contains("essential") && version < Build.VERSION_CODES.O) {
            supportsTranslucentStatusBar = false;
        }
        if (supportsTranslucentStatusBar) {
            // From API 28 the helper applies insets to the decor view. If the decor is not yet
            // attached to a window, the work is handed to a WindowAttachListener registered for
            // attach-state changes.
            if (version >= Build.VERSION_CODES.P) {
                View decor = window.getDecorView();
                if (decor != null) {
                    if (ViewCompat.isAttachedToWindow(decor)) {
                        StatusBarHelper.applyDecorInsets(window, decor);
                    } else {
                        decor.addOnAttachStateChangeListener(new WindowAttachListener(window));
                    }
                }

            }

            // Content is drawn behind the status bar only when isMiui() is false and either
            // ROM_PROP is null or empty, or the API level is 23 or higher. Otherwise the else
            // branch below is used.
            if (!StatusBarHelper.isMiui() && (TextUtils.isEmpty(StatusBarHelper.ROM_PROP) || version >= Build.VERSION_CODES.M)) {

                // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the layout extend under the
                // status bar while the reported insets stay fixed.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                if (version >= Build.VERSION_CODES.M) {

                    boolean modelMatches = Build.MODEL != null && Build.MODEL.toLowerCase().contains("");
                    // Each branch from here on clears the translucent flag and lets the window
                    // draw the bar background. They differ only in colour: fully transparent here,
                    // or 0x40000000 (black at alpha 64 of 255, about 25%) in the other branches.
                    if (!modelMatches && !StatusBarHelper.isFlyme()) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(0x40000000);
                    }
                } else {
                    // Below API 23 the same flags are set with the scrim colour, never the
                    // transparent one.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0x40000000);
                }

            } else {
                // This is the fallback when the layout-behind path is refused: the system's own
                // translucent status bar is used instead of a custom colour.
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

        }


        // The dark-mode step is skipped entirely when isFlyme() is true. barMode values 1, 2 and 3
        // reapply a setter that is already known, and 0 means none has been found yet.
        if (!StatusBarHelper.isFlyme()) {
            // set the dark mode to suit the specific requirements
            switch (StatusBarHelper.barMode) {
                case 1:
                    StatusBarHelper.setDarkModeMiui(getWindow(), true);
                    break;
                case 2:
                    StatusBarHelper.setDarkModeFlyme(getWindow(), true);
                    break;
                case 3:
                    StatusBarHelper.setDarkModeMarshmallow(getWindow(), true);
                    break;
                // With barMode 0 the setters are probed in order and the first one that reports
                // success is stored. For example, if setDarkModeMiui fails and setDarkModeFlyme
                // succeeds, barMode becomes 2, and the next activity goes straight to case 2. If
                // both fail below API 23, barMode stays 0 and probing repeats on the next
                // onCreate.
                case 0:
                    if (("".equals(StatusBarHelper.ROM_PROP) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ||
                            "".equals(StatusBarHelper.ROM_PROP) ||
                            "".equals(StatusBarHelper.ROM_PROP) ||
                            "".equals(StatusBarHelper.ROM_PROP) ||
                            "".equals(StatusBarHelper.ROM_PROP)) {

                        boolean result = StatusBarHelper.setDarkModeMiui(getWindow(), true);
                        if (result) {
                            StatusBarHelper.barMode = 1;
                        } else {
                            if (StatusBarHelper.setDarkModeFlyme(getWindow(), true)) {
                                StatusBarHelper.barMode = 2;
                            } else if (version >= Build.VERSION_CODES.M) {
                                // The return value of setDarkModeMarshmallow is not checked, so
                                // barMode becomes 3 whenever this line runs.
                                StatusBarHelper.setDarkModeMarshmallow(getWindow(), true);
                                StatusBarHelper.barMode = 3;
                            }
                        }
                    } else {
                        // This branch never tries setDarkModeMiui; it starts probing at
                        // setDarkModeFlyme.
                        boolean result = StatusBarHelper.setDarkModeFlyme(getWindow(), true);
                        if (result) {
                            StatusBarHelper.barMode = 2;
                        } else if (version >= Build.VERSION_CODES.M) {
                            StatusBarHelper.setDarkModeMarshmallow(getWindow(), true);
                            StatusBarHelper.barMode = 3;
                        }
                    }
                    break;
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

}
