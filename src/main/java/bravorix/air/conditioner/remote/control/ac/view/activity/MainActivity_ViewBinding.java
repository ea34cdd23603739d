/*
 * ButterKnife-style binding for MainActivity. The constructor assigns four view fields, then
 * attaches a DebouncingOnClickListener to three views, each forwarding to target.click; these
 * listeners suppress rapid repeat clicks. Those three views are kept in fields so that unbind can
 * detach their listeners after the activity's fields are nulled. findRequiredView and
 * findRequiredViewAsType throw when an id is missing, and the quoted text names the field or
 * method in that error.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks a binding that has already been released.
   */
  public MainActivity target;

  /**
   * Kept only so that unbind can remove the click listeners. The ad and add views have no matching
   * activity field.
   */
  public View moreView;
  public View adView;
  public View addView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_main_root, "field 'mClRoot'", ConstraintLayout.class);
    // 点击监听 more btn - mMore
    view = Utils.findRequiredView(source, R.id.aiv_main_header_more, "field 'mMore' and method 'click'");
    // castView type-checks the view found just above, so a single lookup serves both the field and
    // the click listener.
    target.mMore = Utils.castView(view, R.id.aiv_main_header_more, "field 'mMore'", AppCompatImageView.class);
    this.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 调用 MainActivity
        target.click(p0);
      }
    });
    target.mGroupAdd = Utils.findRequiredViewAsType(source, R.id.group_main_add, "field 'mGroupAdd'", Group.class);
    // 列表 mRecyclerView
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_main_remote, "field 'mRecyclerView'", RecyclerView.class);
    // ad 广告 按钮监听
    view = Utils.findRequiredView(source, R.id.aiv_main_header_ad, "method 'click'");
    // A lookup without a field: this view exists only to route its clicks to click.
    this.adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // add btn 点击监听
    view = Utils.findRequiredView(source, R.id.aiv_main_add, "method 'click'");
    // This is the add button; click opens the brand list for it.
    this.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * After the first call, a second call throws. The activity's fields are nulled first, then each
   * stored view loses its listener, which drops the listener's reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRoot = null;
    target.mMore = null;
    target.mGroupAdd = null;
    target.mRecyclerView = null;

    moreView.setOnClickListener(null);
    moreView = null;
    adView.setOnClickListener(null);
    adView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
