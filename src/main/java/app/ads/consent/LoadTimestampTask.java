/*
 * Runnable that restores the settings' timestamp from SharedPreferences, keeping the configured
 * default when nothing is stored, and then asks the application to fetch remote config.
 * PreferenceLoadCallback handles the outcome of that fetch.
 */
package app.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AdsApplication;
import app.util.CommandUtil;

public final class LoadTimestampTask implements Runnable {

    public final AdsManager manager;
    public final AdsApplication context;

    @Override
    public final void run() {
        String id = manager.getSettings().timestampKey;
        long timestamp = manager.getSettings().timestamp;
        SharedPreferences sp = context.getSharedPreferences(CommandUtil.getPrefsName(context), Context.MODE_PRIVATE);
        if (sp.contains(id)) {
            timestamp = sp.getLong(id, timestamp);
        }
        manager.getSettings().timestamp = timestamp;

        // The fetch starts only after the stored value is applied, so a later successful fetch,
        // through StoreTimestampTask, overwrites it rather than being overwritten.
        context.fetchRemoteConfig(new PreferenceLoadCallback(manager, context));
    }

    public LoadTimestampTask(final AdsManager mgr, final AdsApplication ctx) {
        manager = mgr;
        context = ctx;
    }
}
