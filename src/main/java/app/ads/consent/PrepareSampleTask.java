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
        AdsManager adsManager = manager;
        AdsApplication crx = context;
        String versionName;
        try {
            versionName = crx.getPackageManager().getPackageInfo(crx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        StringBuilder sb = new StringBuilder();
        String id = sb.append(adsManager.getSettings().sampleRateKey).append(
                XorStringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(versionName).toString();
        String sk = StringBuilders.of(id)
                .append(XorStringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        if (adsManager.getSettings().sampleRate < 1.0) {
            // get sample
            float sample = CommandUtil.getFloat(crx, id, adsManager.getSettings().sampleRate);
            float userSample = CommandUtil.getFloat(crx, sk, -1F);
            if (userSample < 0F || userSample > 1F) {
                userSample = new Random().nextInt(100) * 1F / 100F;
                SharedPreferences.Editor editor = CommandUtil.editPrefs(crx);
                editor.putFloat(sk, userSample);
                editor.commit();
            }
            boolean shouldShowAds = sample >= userSample;
            adsManager.shouldShowAds.set(shouldShowAds);
        } else {
            adsManager.shouldShowAds.set(true);
        }
        crx.fetchRemoteConfig(new SampleRateCallback(adsManager, crx, id, sk));
    }

    public PrepareSampleTask(final AdsManager mgr, final AdsApplication crx) {
        manager = mgr;
        context = crx;
    }
}
