/*
 * Sends the wind setting when the finger lifts from the seek bar by posting a WindSeekRunnable to
 * the bar's message queue.
 */
package app.remote.listener;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

public final class WindTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Objects.requireNonNull(activity);
      if (event.getAction() == MotionEvent.ACTION_UP) {
         // Posting delays the send until the bar has handled this final event, and returning false
         // lets the bar process the touch as usual.
         activity.mSeekBarWind.post(new WindSeekRunnable(activity));
      }

      return false;
   }
   public final RemoteActivity activity;
   public WindTouchListener(RemoteActivity activity) {
      super();
      this.activity = activity;
   }
}
