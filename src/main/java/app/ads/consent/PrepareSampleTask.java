/*
 * Runnable that decides, from stored or default values, whether this user is in the ad sample. It
 * then fetches remote config so SampleRateCallback can refresh the rate. The rate is stored per
 * app version, under a key built from the settings' sample-rate key and versionName, and the
 * user's own random draw under a key built from that one. The decision goes into
 * AdsManager.shouldShowAds.
 */
package app.ads.consent;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.core.AdsApplication;
import app.text.StringBuilders;
import app.util.CommandUtil;

import java.util.Random;

public final class PrepareSampleTask implements Runnable {
    public final AdsManager manager;
    public final AdsApplication context;

    @Override
    public final void run() {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Without a version name, the keys lack the version part.
            versionName = "";
        }
        StringBuilder sb = new StringBuilder();
        String id = sb.append(manager.getSettings().sampleRateKey).append(
                XorStringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(versionName).toString();
        String sk = StringBuilders.of(id)
                .append(XorStringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // A rate of 1.0 or more skips the draw and always shows ads.
        if (manager.getSettings().sampleRate < 1.0) {
            // get sample
            float sample = CommandUtil.getFloat(context, id, manager.getSettings().sampleRate);
            // -1 marks a missing draw; any value outside 0..1 is treated the same way and
            // replaced.
            float userSample = CommandUtil.getFloat(context, sk, -1F);
            if (userSample < 0F || userSample > 1F) {
                // nextInt(100)/100 gives one of 0.00, 0.01 … 0.99, drawn once and then kept in
                // preferences across launches.
                userSample = new Random().nextInt(100) * 1F / 100F;
                SharedPreferences.Editor editor = CommandUtil.editPrefs(context);
                editor.putFloat(sk, userSample);
                editor.commit();
            }
            // Example: rate 0.3 with draw 0.25 shows ads, and with draw 0.42 hides them; rate 0
            // shows ads only for a draw of exactly 0.00.
            boolean shouldShowAds = sample >= userSample;
            manager.shouldShowAds.set(shouldShowAds);
        } else {
            manager.shouldShowAds.set(true);
        }
        // The fetch runs after the local decision, so the first answer comes from stored or
        // default values, and StoreSampleRateTask may change it later.
        context.fetchRemoteConfig(new SampleRateCallback(manager, context, id, sk));
    }

    public PrepareSampleTask(final AdsManager mgr, final AdsApplication ctx) {
        manager = mgr;
        context = ctx;
    }
}
