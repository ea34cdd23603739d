/*
 * Applies the wind level once the user releases the wind seek bar: it sends the key code stored
 * for that level, logs the press, saves the level on the current remote and calls the activity's
 * vibrate. The level is read from the static RemoteActivity.windLevel that WindSeekBarListener
 * writes, so this must run after the bar has updated it, which is why WindTouchListener posts it
 * rather than calling it directly.
 */
package app.remote.listener;

import java.util.Objects;

import app.helper.SortHelper;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;
import sdk.analytics.EventLogger;

public final class WindSeekRunnable implements Runnable {
   @Override
   public final void run() {
      Objects.requireNonNull(activity);
      // Levels 1 to 7 map to keys "WF1" to "WF7"; level 3 sends the code under "WF3" only if this
      // remote has that key. Any other level or a missing key sends nothing, but the logging,
      // saving and vibrate below still run.
      switch(RemoteActivity.windLevel) {
      case 1:
         if (activity.keyCodes.containsKey("WF1")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF1"));
         }
         break;
      case 2:
         if (activity.keyCodes.containsKey("WF2")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF2"));
         }
         break;
      case 3:
         if (activity.keyCodes.containsKey("WF3")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF3"));
         }
         break;
      case 4:
         if (activity.keyCodes.containsKey("WF4")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF4"));
         }
         break;
      case 5:
         if (activity.keyCodes.containsKey("WF5")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF5"));
         }
         break;
      case 6:
         if (activity.keyCodes.containsKey("WF6")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF6"));
         }
         break;
      case 7:
         if (activity.keyCodes.containsKey("WF7")) {
            CommandUtil.sendCode(activity, activity.keyCodes.get("WF7"));
         }
         break;
      default:
         break;
      }

      EventLogger.logEventWithValue("remote_btn_click", "wind_seek");
      RemoteBean bean = SortHelper.getCurrentRemote();
      if (bean != null) {
         bean.setLastWind(RemoteActivity.windLevel);
         // Writes the new wind level to every stored row whose createTime matches this remote's.
         bean.updateAll("createTime=?", bean.getCreateTime());
      }

      activity.vibrate(50);
   }
   public final RemoteActivity activity;
   public WindSeekRunnable(RemoteActivity activity) {
      this.activity = activity;
   }
}
