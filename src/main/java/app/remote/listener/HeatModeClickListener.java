package app.remote.listener;

import android.text.TextUtils;
import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

/**
 * Switches the remote to heat mode: sends at most one code, sets mode 3 and selects only the heat
 * tab.
 */
public final class HeatModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public HeatModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoteActivity remote = activity;
        remote.vibrate2(50);
        EventTracker.logEvent("remote_btn_click", "heat");
        // Any exception while sending is swallowed, so the mode and tab updates below still run.
        try {
            // A heatKey containing "H," is not sent directly; it falls through to the lookup by
            // temperature and fan level, e.g. "H26F1" for 26 at level 1.
            if (!TextUtils.isEmpty(remote.heatKey) && !remote.heatKey.contains("H,")) {
                CommandUtil.sendCode(remote,remote.heatKey);
            } else if (remote.keyCodes.containsKey("H" + remote.currentTemp + "F" + RemoteActivity.windLevel)) {
                // Fall back to the code keyed by mode, temperature and fan level
                CommandUtil.sendCode(remote,remote.keyCodes.get("H" + remote.currentTemp + "F" + RemoteActivity.windLevel));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        remote.mode = 3;
        remote.mModeBg.setImageResource(R.drawable.img_mode_heat_bg);

        remote.mTabHeat.setSelected(true);
        remote.mTabHeatTip.setSelected(true);
        remote.mTabHeatPoint.setVisibility(View.VISIBLE);
        remote.mTabCool.setSelected(false);
        remote.mTabCoolTip.setSelected(false);
        remote.mTabCoolPoint.setVisibility(View.INVISIBLE);
        remote.mTabFan.setSelected(false);
        remote.mTabFanTip.setSelected(false);
        remote.mTabFanPoint.setVisibility(View.INVISIBLE);
        remote.mTabAi.setSelected(false);
        remote.mTabAiTip.setSelected(false);
        remote.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
