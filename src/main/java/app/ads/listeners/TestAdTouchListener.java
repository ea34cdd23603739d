/*
 * Turns a touch-down on a TestAdView into a market link for the view's package, with a fixed utm
 * value. This happens only while adLoaded is false, so once a native ad is in place, touches pass
 * through.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.util.CommandUtil;
import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;

public final class TestAdTouchListener implements View.OnTouchListener {

    public final TestAdView ad;

    public TestAdTouchListener(TestAdView ad) {
        this.ad = ad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Objects.requireNonNull(ad);
        // Returning false leaves every event not consumed here to the view's other touch handling.
        boolean handled = false;
        // While no native ad is loaded, a touch-down opens the fallback ad link
        if (event.getAction() == MotionEvent.ACTION_DOWN && !ad.adLoaded) {
            CommandUtil.openMarket((Activity) ad.getContext(), ad.packageName, "100ac_big_ad");
            handled = true;
        }
        return handled;
    }
}
