/*
 * Stand-in for the ad layer's show request: which ad unit, and how to show it.
 */
package app.ads.appopen;

import android.app.Dialog;

import app.ads.consent.AdUnit;

public class AdRequestParams {
    public final AdUnit holder;
    public final String overrideDialogTheme;
    public boolean ignoreCooldown;
    public boolean immersiveMode;
    /** 0 show at once, 1 show after the progress dialog, 2 show with the dialog as fallback. */
    public int displayMode;
    public Dialog progressDialog;
    public long dialogTimeoutMs;

    public AdRequestParams(AdUnit holder, String overrideDialogTheme, boolean ignoreCooldown) {
        this.holder = holder;
        this.overrideDialogTheme = overrideDialogTheme;
        this.ignoreCooldown = ignoreCooldown;
    }
}
