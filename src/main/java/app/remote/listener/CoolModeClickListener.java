package app.remote.listener;

import android.text.TextUtils;
import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

/**
 * Switches the remote to cool mode: sends at most one code, sets mode 1 and selects only the cool
 * tab.
 */
public final class CoolModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public CoolModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoteActivity remote = activity;
        remote.vibrate2(50);
        EventTracker.logEvent("remote_btn_click", "cool");
        // When the tip reads exactly "Mode" (case-sensitive), the generic mode key is sent instead
        // of a cool code.
        if ("Mode".equals(remote.mTabCoolTip.getText().toString())) {
            CommandUtil.sendCode(remote, remote.modeKey);
        } else if (!TextUtils.isEmpty(remote.coolKey)) {
            CommandUtil.sendCode(remote, remote.coolKey);
        } else if (remote.keyCodes.containsKey("C" + remote.currentTemp + "F" + RemoteActivity.windLevel)) {
            // Fall back to the code keyed by mode, temperature and fan level
            CommandUtil.sendCode(remote, remote.keyCodes.get("C" + remote.currentTemp + "F" + RemoteActivity.windLevel));
        }
        // Mode and tab state update even when no code matched and nothing was sent.
        remote.mode = 1;
        remote.mModeBg.setImageResource(R.drawable.img_mode_cool_bg);

        remote.mTabCool.setSelected(true);
        remote.mTabCoolTip.setSelected(true);
        remote.mTabCoolPoint.setVisibility(View.VISIBLE);
        remote.mTabHeat.setSelected(false);
        remote.mTabHeatTip.setSelected(false);
        remote.mTabHeatPoint.setVisibility(View.INVISIBLE);
        remote.mTabFan.setSelected(false);
        remote.mTabFanTip.setSelected(false);
        remote.mTabFanPoint.setVisibility(View.INVISIBLE);
        remote.mTabAi.setSelected(false);
        remote.mTabAiTip.setSelected(false);
        remote.mTabAiPoint.setVisibility(View.INVISIBLE);
    }
}
