/*
 * Handles a tap on the AI mode tab of the remote screen. It vibrates, logs the click and sends one
 * AI code if the loaded key map has one. It then records mode 4 and makes the AI tab the only
 * selected tab. All state it reads and writes lives on the shared RemoteActivity.
 */
package app.remote.listener;

import android.view.View;

import lib.analytics.EventTracker;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class AiModeClickListener implements View.OnClickListener {

    public final RemoteActivity activity;

    public AiModeClickListener(RemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.vibrate(50);
        EventTracker.logEvent("remote_btn_click", "ai");
        // Codes are tried in the order AI0, AI+1, AI-1, and only the first key present is sent. If
        // none exists, nothing is sent, yet the mode and tabs still switch.
        if (activity.keyCodes.containsKey("AI0")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("AI0"));
        } else if (activity.keyCodes.containsKey("AI+1")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("AI+1"));
        } else if (activity.keyCodes.containsKey("AI-1")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("AI-1"));
        }
        activity.mode = 4;
        activity.mModeBg.setImageResource(R.drawable.img_mode_ai_bg);

        activity.mTabAi.setSelected(true);
        activity.mTabAiTip.setSelected(true);
        activity.mTabAiPoint.setVisibility(View.VISIBLE);
        activity.mTabCool.setSelected(false);
        activity.mTabCoolTip.setSelected(false);
        activity.mTabCoolPoint.setVisibility(View.INVISIBLE);
        activity.mTabHeat.setSelected(false);
        activity.mTabHeatTip.setSelected(false);
        activity.mTabHeatPoint.setVisibility(View.INVISIBLE);
        activity.mTabFan.setSelected(false);
        activity.mTabFanTip.setSelected(false);
        activity.mTabFanPoint.setVisibility(View.INVISIBLE);
    }
}
