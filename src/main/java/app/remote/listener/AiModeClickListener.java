package app.remote.listener;

import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

/**
 * Switches the remote to AI mode: sends at most one code, sets mode 4 and selects only the AI tab.
 */
public final class AiModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public AiModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoteActivity remote = activity;
        remote.vibrate2(50);
        EventTracker.logEvent("remote_btn_click", "ai");
        // Tries AI0, then AI+1, then AI-1 and sends the first one present; if none exists, nothing
        // is sent but the UI still switches.
        if (remote.keyCodes.containsKey("AI0")) {
            CommandUtil.sendCode(remote, remote.keyCodes.get("AI0"));
        } else if (remote.keyCodes.containsKey("AI+1")) {
            CommandUtil.sendCode(remote, remote.keyCodes.get("AI+1"));
        } else if (remote.keyCodes.containsKey("AI-1")) {
            CommandUtil.sendCode(remote, remote.keyCodes.get("AI-1"));
        }
        remote.mode = 4;
        remote.mModeBg.setImageResource(R.drawable.img_mode_ai_bg);

        remote.mTabAi.setSelected(true);
        remote.mTabAiTip.setSelected(true);
        remote.mTabAiPoint.setVisibility(View.VISIBLE);
        remote.mTabCool.setSelected(false);
        remote.mTabCoolTip.setSelected(false);
        remote.mTabCoolPoint.setVisibility(View.INVISIBLE);
        remote.mTabHeat.setSelected(false);
        remote.mTabHeatTip.setSelected(false);
        remote.mTabHeatPoint.setVisibility(View.INVISIBLE);
        remote.mTabFan.setSelected(false);
        remote.mTabFanTip.setSelected(false);
        remote.mTabFanPoint.setVisibility(View.INVISIBLE);
    }
}
