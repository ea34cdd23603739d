package app.remote.listener;

import android.widget.RadioGroup;

import app.helper.SortHelper;
import lib.analytics.EventTracker;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.SettingsActivity;

/**
 * Saves the chosen colour code on the current remote and swaps the preview image to match.
 */
public final class ColorCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public ColorCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SettingsActivity settings = activity;
        EventTracker.logEvent("remote_setting_btn_click", "color");
        // Colour codes: orange 1, purple 2, green 3, blue 4, purpe 5, red 6. Each choice is
        // written to the rows whose createTime matches this remote.
        switch (checkedId) {
            case R.id.radio_red:
                settings.mColor.setImageResource(R.drawable.img_setting_red);
                settings.remoteBean.setColor(6);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
            case R.id.radio_purpe:
                settings.mColor.setImageResource(R.drawable.img_setting_purpe);
                settings.remoteBean.setColor(5);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
            case R.id.radio_blue:
                settings.mColor.setImageResource(R.drawable.img_setting_blue);
                settings.remoteBean.setColor(4);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
            case R.id.radio_green:
                settings.mColor.setImageResource(R.drawable.img_setting_green);
                settings.remoteBean.setColor(3);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
            case R.id.radio_orange:
                settings.mColor.setImageResource(R.drawable.img_setting_orange);
                settings.remoteBean.setColor(1);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
            case R.id.radio_purple:
                settings.mColor.setImageResource(R.drawable.img_setting_purple);
                settings.remoteBean.setColor(2);
                settings.remoteBean.updateAll("createTime=?", settings.remoteBean.getCreateTime());
                break;
        }
        // Runs even for an unlisted id, so the current remote is refreshed with no colour change.
        SortHelper.setCurrentRemote(settings.remoteBean);
    }
}
