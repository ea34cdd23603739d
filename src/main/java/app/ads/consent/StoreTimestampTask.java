/*
 * Runnable run after a successful remote-config fetch. It reads the long for the settings'
 * timestamp key from the remote-config object, puts it into the settings and saves it to
 * SharedPreferences, where LoadTimestampTask restores it on the next launch.
 */
package app.ads.consent;

import android.content.SharedPreferences;

import app.core.AdsApplication;
import app.util.CommandUtil;

public final class StoreTimestampTask implements Runnable {
    public final PreferenceLoadCallback loader;
    public final AdsApplication context;

    @Override
    public final void run() {
        String id = loader.manager.getSettings().timestampKey;
        // When this check fails, the settings and preferences stay as LoadTimestampTask left them.
        if (CommandUtil.isNotEmpty(id)) {
            i.e.d.i0.m_2 remoteConfig = i.e.d.i0.m_2.a();
            long timestamp = remoteConfig.b(id);
            loader.manager.getSettings().timestamp = timestamp;
            // The key is read again from the settings, so the value is saved under whatever
            // timestampKey holds at this point.
            String timestampKey = loader.manager.getSettings().timestampKey;
            SharedPreferences.Editor prefsEdit = CommandUtil.editPrefs(context);
            prefsEdit.putLong(timestampKey, timestamp);
            prefsEdit.commit();
        }
    }

    public StoreTimestampTask(final PreferenceLoadCallback loaderCB, final AdsApplication ctx) {
        loader = loaderCB;
        context = ctx;
    }
}
