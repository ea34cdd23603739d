/*
 * Handles a tap on the fan tab. It vibrates, logs the click and sends the fan code for the current
 * temperature and fan level when one exists. It then sets mode 2 and leaves only the fan tab
 * selected.
 */
package app.remote.listener;

import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class FanModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public FanModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.vibrate(50);
        EventTracker.logEvent("remote_btn_click", "fan");
        // The lookup key is W, the temperature, F and the static windLevel, so 26 with level 1
        // gives W26F1. A missing key skips sending but not the tab switch.
        if (activity.keyCodes.containsKey("W" + activity.currentTemp + "F" + RemoteActivity.windLevel)) {
            CommandUtil.sendCode(activity,activity.keyCodes.get("W" + activity.currentTemp + "F" + RemoteActivity.windLevel));
        }
        activity.mode = 2;
        activity.mModeBg.setImageResource(R.drawable.img_mode_fan_bg);

        activity.mTabFan.setSelected(true);
        activity.mTabFanTip.setSelected(true);
        activity.mTabFanPoint.setVisibility(View.VISIBLE);
        activity.mTabCool.setSelected(false);
        activity.mTabCoolTip.setSelected(false);
        activity.mTabCoolPoint.setVisibility(View.INVISIBLE);
        activity.mTabHeat.setSelected(false);
        activity.mTabHeatTip.setSelected(false);
        activity.mTabHeatPoint.setVisibility(View.INVISIBLE);
        activity.mTabAi.setSelected(false);
        activity.mTabAiTip.setSelected(false);
        activity.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
