/*
 * Stand-in for the mediation SDK's app-open settings, as the app fills them.
 */
package lib.mediation.ads.sdk.core.appopen;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.consent.AdUnit;
import sdk.ads.listener.AdListener;

public class AppOpenConfig {
    public AdUnit adUnitId;
    public String positionKey;
    public final Set<Class> deniedActivities = new LinkedHashSet<>();
    public AdListener adListener;
    public int loadingLayoutId = -1;
    public int backgroundLayoutId = -1;
    public long cooldownMillis;
    public int themeStyle;
}
