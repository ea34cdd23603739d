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
        AdsManager adsManager = manager;
        AdsApplication crx = context;
        String id = adsManager.getSettings().timestampKey;
        long timestamp = adsManager.getSettings().timestamp;
        SharedPreferences sp = crx.getSharedPreferences(CommandUtil.getPrefsName(crx), Context.MODE_PRIVATE);
        if (sp.contains(id)) {
            timestamp = sp.getLong(id, timestamp);
        }
        adsManager.getSettings().timestamp = timestamp;

        crx.fetchRemoteConfig(new PreferenceLoadCallback(adsManager, crx));
    }

    public LoadTimestampTask(final AdsManager mgr, final AdsApplication crx) {
        manager = mgr;
        context = crx;
    }
}
