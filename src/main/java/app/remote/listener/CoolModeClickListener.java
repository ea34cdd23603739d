/*
 * Handles a tap on the cool tab. It vibrates, logs the click and sends at most one code, taken
 * from the first of three sources that has one. It then sets mode 1 and leaves only the cool tab
 * selected.
 */
package app.remote.listener;

import android.text.TextUtils;
import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class CoolModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public CoolModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.vibrate(50);
        EventTracker.logEvent("remote_btn_click", "cool");
        // When the tab's label reads Mode, the tap sends the general modeKey instead of a cooling
        // code. Otherwise a non-empty coolKey is sent.
        if ("Mode".equals(activity.mTabCoolTip.getText().toString())) {
            CommandUtil.sendCode(activity, activity.modeKey);
        } else if (!TextUtils.isEmpty(activity.coolKey)) {
            CommandUtil.sendCode(activity, activity.coolKey);
        } else if (activity.keyCodes.containsKey("C" + activity.currentTemp + "F" + RemoteActivity.windLevel)) {
            // Fall back to the code keyed by mode, temperature and fan level
            CommandUtil.sendCode(activity, activity.keyCodes.get("C" + activity.currentTemp + "F" + RemoteActivity.windLevel));
        }
        activity.mode = 1;
        activity.mModeBg.setImageResource(R.drawable.img_mode_cool_bg);

        activity.mTabCool.setSelected(true);
        activity.mTabCoolTip.setSelected(true);
        activity.mTabCoolPoint.setVisibility(View.VISIBLE);
        activity.mTabHeat.setSelected(false);
        activity.mTabHeatTip.setSelected(false);
        activity.mTabHeatPoint.setVisibility(View.INVISIBLE);
        activity.mTabFan.setSelected(false);
        activity.mTabFanTip.setSelected(false);
        activity.mTabFanPoint.setVisibility(View.INVISIBLE);
        activity.mTabAi.setSelected(false);
        activity.mTabAiTip.setSelected(false);
        activity.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
