/*
 * Runnable that, when run, sends the activity's powerOffKey code through CommandUtil, so sending
 * can be posted or scheduled as a task.
 */
package app.remote.listener;

import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class ShowFooterTask implements Runnable {

    public final RemoteActivity activity;

    public ShowFooterTask(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CommandUtil.sendCode(activity, activity.powerOffKey);
    }
}
