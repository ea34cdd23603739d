/*
 * Connects the three views of SplashActivity to its fields and later releases them, in the form
 * ButterKnife uses for bound classes.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import bravorix.air.conditioner.remote.control.ac.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity activity;

  /**
   * Each lookup throws IllegalStateException, with the field named in the message, if source lacks
   * the id or the view has another type, so a layout that drops one of these views fails at bind
   * time.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;
    activity.mStart = Utils.findRequiredViewAsType(source, R.id.tv_splash_start, "field 'mStart'", TextView.class);
    activity.mAnimTop = Utils.findRequiredViewAsType(source, R.id.svg_splash_top, "field 'mAnimTop'", SVGAImageView.class);
    activity.mAnimBottom = Utils.findRequiredViewAsType(source, R.id.svg_splash_bottom, "field 'mAnimBottom'", SVGAImageView.class);
  }

  /**
   * A second call throws because the first one cleared activity; the fields are set back to null
   * so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SplashActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mStart = null;
    activity.mAnimTop = null;
    activity.mAnimBottom = null;
  }
}
