/*
 * Runnable that sends the activity's powerOnKey code through CommandUtil when run. Its run method
 * matches ShowHeaderTask's line for line.
 */
package app.remote.listener;

import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class ShowHeaderDelayedTask implements Runnable {

    public final RemoteActivity activity;

    public ShowHeaderDelayedTask(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CommandUtil.sendCode(activity, activity.powerOnKey);
    }
}
