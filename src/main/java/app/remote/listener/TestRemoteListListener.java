/*
 * Receives the remotes found by the JSON file scan and prepares the test screen. An empty list
 * shows the no-data state; otherwise the first remote is shown under the label Remote1, and the
 * next button is marked selected when more remotes follow.
 */
package app.remote.listener;

import android.widget.TextView;

import java.util.List;

import app.file.scan.JsonFiles;
import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;

public class TestRemoteListListener implements JsonFiles.ResultCallback {
   public final TestActivity activity;

   @Override
   public void onRemotesLoaded(List<String> remotes) {
      this.activity.remoteList = remotes;
      if (this.activity.remoteList.size() == 0) {
         this.activity.showNoData(true);
      } else {
         this.activity.index = 0;
         TextView curName = this.activity.mCurName;
         StringBuilder builder = new StringBuilder();
         builder.append("Remote");
         // The index is zero-based but the label is one-based, so index 0 reads "Remote1".
         builder.append(this.activity.index + 1);
         curName.setText(builder.toString());
         this.activity.showNoData(false);
         this.activity.showRemote(this.activity.remoteList.get(0));
         if (this.activity.remoteList.size() > 1) {
            this.activity.mNext.setSelected(true);
         }
      }

   }

   public TestRemoteListListener(TestActivity activity) {
      this.activity = activity;
   }
}
