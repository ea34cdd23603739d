/*
 * Holds the remote activity for a TempKnobSeekbar.TempChangeListener. The class body adds only the
 * constructor that stores that reference.
 */
package app.remote.listener;

import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.TempKnobSeekbar;

public final class TempKnobListener implements TempKnobSeekbar.TempChangeListener {

    public final RemoteActivity activity;

    public TempKnobListener(RemoteActivity activity) {
        this.activity = activity;
    }
}
