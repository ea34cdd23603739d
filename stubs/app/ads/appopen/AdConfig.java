/*
 * Stand-in for the ad layer's app-open settings, as AppOpenManager reads them.
 */
package app.ads.appopen;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.consent.AdUnit;

public class AdConfig {
    public AdUnit adUnit;
    public boolean enabled = true;
    public long cooldownTimeoutMs = 14040000L;
    public long refreshIntervalMs = 1000L;
    public String overrideDialogTheme;
    public Object listener;
    public Object displayHandler;
    public final Set<Class> excludedActivities = new LinkedHashSet<>();
    public int dialogLayoutId = -1;
    public int dialogThemeId;
}
