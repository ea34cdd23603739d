/*
 * Stand-in for the mediation SDK's stored consent: nothing is stored, loading finds nothing.
 */
package app.mediation.ads.sdk.core.storage;

import ads.mediation.google.admob.core.common.AdRequestBase;
import runtime.ads.AppContext;

public class ConsentStore {
    static final ConsentStore INSTANCE = new ConsentStore();
    public final Object lock = new Object();
    public boolean loaded;

    public static ConsentStore getInstance() {
        return INSTANCE;
    }

    public void preload(AppContext context, AdRequestBase request) {
    }

    public void loadLocked(AppContext context, Object callback) {
        loaded = true;
    }
}
