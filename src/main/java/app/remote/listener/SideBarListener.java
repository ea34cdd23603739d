/*
 * Letter listener for the brand list side bar, holding the activity and the list's
 * LinearLayoutManager; as declared here it only stores both references.
 */
package app.remote.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;
import bravorix.air.conditioner.remote.control.ac.view.diy.SideBar;

public final class SideBarListener implements SideBar.OnLetterChangedListener {
   public final BrandListActivity activity;
   public final LinearLayoutManager layoutManager;
   public SideBarListener(BrandListActivity activity, LinearLayoutManager layoutManager) {
      super();
      this.activity = activity;
      this.layoutManager = layoutManager;
   }
}
