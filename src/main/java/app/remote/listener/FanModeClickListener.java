package app.remote.listener;

import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

/**
 * Switches the remote to fan mode: sets mode 2 and selects only the fan tab.
 */
public final class FanModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public FanModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoteActivity remote = activity;
        remote.vibrate2(50);
        EventTracker.logEvent("remote_btn_click", "fan");
        // Fan mode has no dedicated key; only the lookup code is tried, e.g. "W22F3" for 22 at
        // level 3. Without a match, nothing is sent.
        if (remote.keyCodes.containsKey("W" + remote.currentTemp + "F" + RemoteActivity.windLevel)) {
            CommandUtil.sendCode(remote,remote.keyCodes.get("W" + remote.currentTemp + "F" + RemoteActivity.windLevel));
        }
        // Mode and tab state are set whether or not a code was sent.
        remote.mode = 2;
        remote.mModeBg.setImageResource(R.drawable.img_mode_fan_bg);

        remote.mTabFan.setSelected(true);
        remote.mTabFanTip.setSelected(true);
        remote.mTabFanPoint.setVisibility(View.VISIBLE);
        remote.mTabCool.setSelected(false);
        remote.mTabCoolTip.setSelected(false);
        remote.mTabCoolPoint.setVisibility(View.INVISIBLE);
        remote.mTabHeat.setSelected(false);
        remote.mTabHeatTip.setSelected(false);
        remote.mTabHeatPoint.setVisibility(View.INVISIBLE);
        remote.mTabAi.setSelected(false);
        remote.mTabAiTip.setSelected(false);
        remote.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
