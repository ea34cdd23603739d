/*
 * Handles a tap on the heat tab. It vibrates, logs the click and sends a heat code from heatKey or
 * from the key map. It then sets mode 3 and leaves only the heat tab selected.
 */
package app.remote.listener;

import android.text.TextUtils;
import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class HeatModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public HeatModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.vibrate(50);
        EventTracker.logEvent("remote_btn_click", "heat");
        try {
            // heatKey is used only when it is non-empty and does not contain H followed by a
            // comma. Otherwise the code is looked up by H, temperature, F and fan level, for
            // example H22F3, and skipped if absent.
            if (!TextUtils.isEmpty(activity.heatKey) && !activity.heatKey.contains("H,")) {
                CommandUtil.sendCode(activity,activity.heatKey);
            } else if (activity.keyCodes.containsKey("H" + activity.currentTemp + "F" + RemoteActivity.windLevel)) {
                // Fall back to the code keyed by mode, temperature and fan level
                CommandUtil.sendCode(activity,activity.keyCodes.get("H" + activity.currentTemp + "F" + RemoteActivity.windLevel));
            }
        } catch (Exception e) {
            // Any exception from picking or sending the code is caught here, so the mode and tab
            // updates below still run.
            e.getMessage();
        }
        activity.mode = 3;
        activity.mModeBg.setImageResource(R.drawable.img_mode_heat_bg);

        activity.mTabHeat.setSelected(true);
        activity.mTabHeatTip.setSelected(true);
        activity.mTabHeatPoint.setVisibility(View.VISIBLE);
        activity.mTabCool.setSelected(false);
        activity.mTabCoolTip.setSelected(false);
        activity.mTabCoolPoint.setVisibility(View.INVISIBLE);
        activity.mTabFan.setSelected(false);
        activity.mTabFanTip.setSelected(false);
        activity.mTabFanPoint.setVisibility(View.INVISIBLE);
        activity.mTabAi.setSelected(false);
        activity.mTabAiTip.setSelected(false);
        activity.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
