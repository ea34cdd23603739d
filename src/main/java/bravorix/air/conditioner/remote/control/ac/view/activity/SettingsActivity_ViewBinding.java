/*
 * Connects SettingsActivity's four view fields and its three click sources to an inflated layout,
 * and undoes that once. The constructor looks up each id under source and throws if one is
 * missing. It gives the back, rematch and delete views a debouncing listener that calls
 * target.click, and keeps those views here so unbind can detach them. unbind nulls the target
 * first, so a second call throws, then clears the fields and the listeners.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.diy.ClearEditText;
import bravorix.air.conditioner.remote.control.ac.view.diy.FlowRadioGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already spent.
   */
  public SettingsActivity target;

  /**
   * These three views are held only for unbinding; the activity has no fields for them.
   */
  public View backView;

  public View rematchView;

  public View deleteView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts to the field's class, so the layout must use these exact view types.
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_setting_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_setting_name, "field 'mEditText'", ClearEditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_setting, "field 'mRadioGroup'", FlowRadioGroup.class);
    target.mColor = Utils.findRequiredViewAsType(source, R.id.iv_setting_color, "field 'mColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "method 'click'");
    backView = view;
    // Calls the captured target, so removing the listener in unbind is what stops clicks reaching
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_rematch, "method 'click'");
    rematchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_delete, "method 'click'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRoot = null;
    target.mEditText = null;
    target.mRadioGroup = null;
    target.mColor = null;

    // Listeners are detached before the views are released, because each listener holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    rematchView.setOnClickListener(null);
    rematchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
