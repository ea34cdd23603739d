/*
 * Runnable that applies a sample rate fetched from remote config, run on the TaskRunner executor
 * after SampleRateCallback reports success. It stores the value for the settings' sample-rate key
 * in the settings and under the per-version key, then recomputes shouldShowAds against the user's
 * stored draw. It has no separate branch for a rate of 1.0, but that rate still shows ads, since
 * every draw is at most 0.99.
 */
package app.ads.consent;

import android.content.SharedPreferences;

import app.core.AdsApplication;
import app.util.CommandUtil;

import java.util.Random;

public final class StoreSampleRateTask implements Runnable {
    public final SampleRateCallback owner;
    public final AdsApplication context;
    public final String key;
    public final String sampleKey;

    @Override
    public final void run() {
        String id = owner.manager.getSettings().sampleRateKey;
        // When this check fails, the settings and shouldShowAds stay as PrepareSampleTask set
        // them.
        if (CommandUtil.isNotEmpty(id)) {
            // look up the value in the primary cache, then in the fallback one
            i.e.d.i0.s.r_2 handler = i.e.d.i0.m_2.a().h;
            Double primary = i.e.d.i0.s.r_2.b(handler.e, id);
            double value;
            // The first lookup wins whenever it yields a value, and only then is the extra handler
            // call made.
            if (primary != null) {
                handler.a(id, handler.e.c());
                value = primary;
            } else {
                Double fallback = i.e.d.i0.s.r_2.b(handler.f, id);
                if (fallback != null) {
                    value = fallback;
                } else {
                    // With no value from either lookup, the rate falls back to 0.0, which keeps
                    // ads only for a user whose draw is exactly 0.00.
                    i.e.d.i0.s.r_2.f(id, "Double");
                    value = 0.0;
                }
            }
            float sample = (float) value;
            owner.manager.getSettings().sampleRate = sample;
            SharedPreferences.Editor prefsEdit = CommandUtil.editPrefs(context);
            // Saved under the per-version key, so PrepareSampleTask starts from this rate on the
            // next launch of the same version.
            prefsEdit.putFloat(key, sample);
            prefsEdit.commit();
            // get user-specific sample, generating and saving a new one if missing or out of range
            float userSample = CommandUtil.getFloat(context, sampleKey, -1F);
            if (userSample < 0F || userSample > 1F) {
                userSample = new Random().nextInt(100) * 1F / 100F;
                SharedPreferences.Editor editor = CommandUtil.editPrefs(context);
                editor.putFloat(sampleKey, userSample);
                editor.commit();
            }
            // Example: fetched 0.5 with draw 0.37 shows ads; with draw 0.73 it hides them.
            boolean shouldShowAds = sample >= userSample;
            owner.manager.shouldShowAds.set(shouldShowAds);
        }
    }

    public StoreSampleRateTask(final SampleRateCallback callback, final AdsApplication ctx, final String k, final String sk) {
        owner = callback;
        context = ctx;
        key = k;
        sampleKey = sk;
    }
}
