/*
 * ButterKnife-style view binding for BrandListActivity. The constructor finds five required views
 * in the source view and assigns them to the activity's fields, and unbind nulls those fields
 * again. findRequiredViewAsType throws when an id is missing or the view has the wrong type; the
 * field text is used in that error.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.diy.ClearEditText;
import bravorix.air.conditioner.remote.control.ac.view.diy.SideBar;

public class BrandListActivity_ViewBinding implements Unbinder {
  public BrandListActivity target;

  /**
   * The constructor must run on the UI thread, after the layout containing these ids has been
   * inflated into source.
   */
  @UiThread
  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_brand_back, "field 'mBack'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_brand_search, "field 'mEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_brand_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar_brand, "field 'mSideBar'", SideBar.class);
    target.mRlySearch = Utils.findRequiredViewAsType(source, R.id.rlv_brand_search, "field 'mRlySearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mEditText = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mRlySearch = null;
  }
}
