/*
 * Stand-in for the mediation SDK's consent loader: consent needs no form here, so it is off.
 */
package app.mediation.ads.sdk.core.consent;

import ads.mediation.google.admob.core.common.AdRequestBase;
import runtime.ads.AppContext;

public class ConsentHelper {
    static final ConsentHelper INSTANCE = new ConsentHelper();
    final Options options = new Options();

    public static ConsentHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public Options getOptions() {
        return options;
    }

    public void load(AppContext context, ConsentParams params, Object callback) {
    }

    public static class Options {
        public final AdRequestBase request = new AdRequestBase();
    }
}
