/*
 * Holds the settings activity as a DeleteRemoteDialog.DeleteCallback. The class declares nothing
 * beyond the constructor.
 */
package app.remote.listener;

import app.dialog.listeners.DeleteRemoteDialog;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

public final class SettingsCallbackBinder implements DeleteRemoteDialog.DeleteCallback {

    public final SettingsActivity activity;

    public SettingsCallbackBinder(SettingsActivity activity) {
        this.activity = activity;
    }


}
