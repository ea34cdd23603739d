/*
 * Turns knob rotation into temperature steps. A clockwise turn raises the temperature and the
 * other direction lowers it. Each step logs its direction.
 */
package app.remote.listener;

import lib.analytics.EventTracker;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.KnobSeekbar;

public final class KnobUpDownListener implements KnobSeekbar.KnobChangeListener {

    public final RemoteActivity activity;

    public KnobUpDownListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clockwise(boolean isUp) {
        if (isUp) {
            activity.increaseTemp(true);
            EventTracker.logEvent("remote_btn_click", "knob_up");
        } else {
            activity.decreaseTemp(true);
            EventTracker.logEvent("remote_btn_click", "knob_down");
        }
        // Vibrates for both directions, after the temperature has changed.
        activity.vibrate(50);
    }
}
