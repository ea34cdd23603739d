/*
 * Keeps the side bar in step with the brand list while the user scrolls: on each scroll state
 * change, the tag recorded for the first visible row is chosen on the side bar.
 */
package app.remote.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;

public class BrandListScrollListener extends RecyclerView.OnScrollListener {
   public final BrandListActivity activity;

   @Override
   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // Does nothing until the adapter exists, and only acts in touch mode, so key navigation does
      // not move the side bar choice.
      if (this.activity.brandAdapter != null && this.activity.mRecyclerView.isInTouchMode()) {
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         if (layoutManager instanceof LinearLayoutManager) {
            int firstVisible = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            // Only positions with an entry in tagsByPosition change the choice; if row 12 is first
            // visible and the map has no key 12, the side bar keeps its current letter.
            if (this.activity.brandAdapter.tagsByPosition.containsKey(firstVisible)) {
               this.activity.mSideBar.setChoose(this.activity.brandAdapter.tagsByPosition.get(firstVisible));
            }
         }
      }

   }

   public BrandListScrollListener(BrandListActivity activity) {
      this.activity = activity;
   }
}
