/*
 * Turns user moves of the wind seek bar into the static RemoteActivity.windLevel and shows that
 * level in the speed label; the code itself is sent on release by WindSeekRunnable.
 */
package app.remote.listener;

import android.widget.SeekBar;
import android.widget.TextView;

import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public class WindSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final RemoteActivity activity;

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
         // On a bar whose max is 1, position 0 is refused by snapping back to 1; that programmatic
         // change arrives with fromUser false, so windLevel stays as it was.
         if (seekBar.getMax() == 1 && progress == 0) {
            this.activity.mSeekBarWind.setProgress(1);
         } else {
            // Progress is zero-based and the level one-based, so progress 2 gives level 3.
            RemoteActivity.windLevel = progress + 1;
            TextView maxSpeed = activity.mMaxSpeed;
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(RemoteActivity.windLevel);
            maxSpeed.setText(builder.toString());
         }
      }

   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }

   public WindSeekBarListener(RemoteActivity activity) {
      this.activity = activity;
   }
}
