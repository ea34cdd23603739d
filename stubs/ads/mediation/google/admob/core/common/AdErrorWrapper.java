/*
 * Stand-in for the AdMob mediation core's load error.
 */
package ads.mediation.google.admob.core.common;

import com.google.android.gms.ads.LoadAdError;

public class AdErrorWrapper {
    public final LoadAdError error;

    public AdErrorWrapper(LoadAdError error) {
        this.error = error;
    }
}
