/*
 * Reacts to the colour radio group on the settings screen. It shows the matching preview image,
 * stores a colour number on the current remote and writes it back to storage. Stored rows are
 * matched by the remote's createTime, and the changed remote is then handed to SortHelper as the
 * current one.
 */
package app.remote.listener;

import android.widget.RadioGroup;

import app.helper.SortHelper;
import lib.analytics.EventTracker;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

public final class ColorCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public ColorCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EventTracker.logEvent("remote_setting_btn_click", "color");
        // Each radio id maps to a fixed colour number: for example, radio_blue stores 4 and
        // radio_orange stores 1. An id that matches no case changes neither the image nor the
        // stored colour.
        switch (checkedId) {
            case R.id.radio_red:
                activity.mColor.setImageResource(R.drawable.img_setting_red);
                activity.remoteBean.setColor(6);
                // The update writes to every stored row whose createTime equals this remote's
                // createTime.
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
            case R.id.radio_purpe:
                activity.mColor.setImageResource(R.drawable.img_setting_purpe);
                activity.remoteBean.setColor(5);
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
            case R.id.radio_blue:
                activity.mColor.setImageResource(R.drawable.img_setting_blue);
                activity.remoteBean.setColor(4);
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
            case R.id.radio_green:
                activity.mColor.setImageResource(R.drawable.img_setting_green);
                activity.remoteBean.setColor(3);
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
            case R.id.radio_orange:
                activity.mColor.setImageResource(R.drawable.img_setting_orange);
                activity.remoteBean.setColor(1);
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
            case R.id.radio_purple:
                activity.mColor.setImageResource(R.drawable.img_setting_purple);
                activity.remoteBean.setColor(2);
                activity.remoteBean.updateAll("createTime=?", activity.remoteBean.getCreateTime());
                break;
        }
        // Runs after every check change, including an id with no case, so SortHelper always
        // receives the activity's remoteBean.
        SortHelper.setCurrentRemote(activity.remoteBean);
    }
}
