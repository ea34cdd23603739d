/*
 * Wires RemoteActivity's view fields and click handling to an inflated view tree, then later takes
 * that wiring apart. The constructor looks up each required view under source by resource id,
 * casts it to the field's type and stores it on the target activity. Seven of those views also get
 * a debouncing click listener that forwards to target.click, and the binding keeps its own
 * reference to each of them so unbind can detach the listener. unbind clears every view field on
 * the activity, removes the listeners and drops the held views, and it may run only once per
 * binding.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.ad.OurSmallAd;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.KnobSeekbar;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.TempKnobSeekbar;

public class RemoteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public RemoteActivity target;

  /**
   * These View fields exist only so unbind can remove the click listeners set in the constructor.
   * The back and setting views are held the same way even though the activity has no field for
   * them.
   */
  public View powerView;

  public View tempDownView;

  public View tempUpView;

  public View swingView;

  public View windAutoView;

  public View backView;

  public View settingView;

  /**
   * Must run on the UI thread with source already inflated. A missing id or a view of the wrong
   * class makes the lookup throw, and the quoted field description appears in the message, so the
   * layout and these ids must stay in step.
   */
  @UiThread
  public RemoteActivity_ViewBinding(final RemoteActivity target, View source) {
    this.target = target;

    // Reused slot for each view that needs both a field cast and a click listener.
    View view;
    target.mModeBg = Utils.findRequiredViewAsType(source, R.id.iv_remote_mode_bg, "field 'mModeBg'", ImageView.class);
    target.mRemoteName = Utils.findRequiredViewAsType(source, R.id.tv_remote_name, "field 'mRemoteName'", TextView.class);
    target.mTabCool = Utils.findRequiredViewAsType(source, R.id.iv_remote_cool, "field 'mTabCool'", ImageView.class);
    target.mTabCoolTip = Utils.findRequiredViewAsType(source, R.id.tv_remote_cool, "field 'mTabCoolTip'", TextView.class);
    target.mTabCoolPoint = Utils.findRequiredView(source, R.id.v_remote_cool_point, "field 'mTabCoolPoint'");
    target.mTabHeat = Utils.findRequiredViewAsType(source, R.id.iv_remote_heat, "field 'mTabHeat'", ImageView.class);
    target.mTabHeatTip = Utils.findRequiredViewAsType(source, R.id.tv_remote_heat, "field 'mTabHeatTip'", TextView.class);
    target.mTabHeatPoint = Utils.findRequiredView(source, R.id.v_remote_heat_point, "field 'mTabHeatPoint'");
    target.mTabFan = Utils.findRequiredViewAsType(source, R.id.iv_remote_fan, "field 'mTabFan'", ImageView.class);
    target.mTabFanTip = Utils.findRequiredViewAsType(source, R.id.tv_remote_fan, "field 'mTabFanTip'", TextView.class);
    target.mTabFanPoint = Utils.findRequiredView(source, R.id.v_remote_fan_point, "field 'mTabFanPoint'");
    target.mTabAi = Utils.findRequiredViewAsType(source, R.id.iv_remote_ai, "field 'mTabAi'", ImageView.class);
    target.mTabAiTip = Utils.findRequiredViewAsType(source, R.id.tv_remote_ai, "field 'mTabAiTip'", TextView.class);
    target.mTabAiPoint = Utils.findRequiredView(source, R.id.v_remote_ai_point, "field 'mTabAiPoint'");
    // The same view object is cast for the mIvPower field and held in powerView so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_remote_power, "field 'mIvPower' and method 'click'");
    target.mIvPower = Utils.castView(view, R.id.iv_remote_power, "field 'mIvPower'", ImageView.class);
    powerView = view;
    // The debouncing listener can drop a rapid second tap instead of calling click twice. Every
    // clickable view here routes to the same target.click, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor parameter rather than this.target, so clearing
        // this.target does not stop clicks; removing the listener in unbind does.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remote_temp_down, "field 'mIvTempDown' and method 'click'");
    target.mIvTempDown = Utils.castView(view, R.id.iv_remote_temp_down, "field 'mIvTempDown'", ImageView.class);
    tempDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remote_temp_up, "field 'mIvTempUp' and method 'click'");
    target.mIvTempUp = Utils.castView(view, R.id.iv_remote_temp_up, "field 'mIvTempUp'", ImageView.class);
    tempUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_swing, "field 'mTvSwing' and method 'click'");
    target.mTvSwing = Utils.castView(view, R.id.tv_remote_swing, "field 'mTvSwing'", TextView.class);
    swingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_wind_auto, "field 'mTvAuto' and method 'click'");
    target.mTvAuto = Utils.castView(view, R.id.tv_remote_wind_auto, "field 'mTvAuto'", TextView.class);
    windAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mIvWindIcon = Utils.findRequiredViewAsType(source, R.id.iv_remote_wind_icon, "field 'mIvWindIcon'", ImageView.class);
    target.mMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_remote_wind_max_speed, "field 'mMaxSpeed'", TextView.class);
    target.mSeekBarWind = Utils.findRequiredViewAsType(source, R.id.seekbar_remote_wind, "field 'mSeekBarWind'", SeekBar.class);
    target.mViewLine0 = Utils.findRequiredView(source, R.id.v_speed_0, "field 'mViewLine0'");
    target.mViewLine1 = Utils.findRequiredView(source, R.id.v_speed_1, "field 'mViewLine1'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.v_speed_2, "field 'mViewLine2'");
    target.mViewLine3 = Utils.findRequiredView(source, R.id.v_speed_3, "field 'mViewLine3'");
    target.mViewLine4 = Utils.findRequiredView(source, R.id.v_speed_4, "field 'mViewLine4'");
    target.mViewLine5 = Utils.findRequiredView(source, R.id.v_speed_5, "field 'mViewLine5'");
    target.mViewLine6 = Utils.findRequiredView(source, R.id.v_speed_6, "field 'mViewLine6'");
    // The cast checks for the custom knob classes, so the layout must declare these exact types at
    // these ids.
    target.mTempKnobSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_remote, "field 'mTempKnobSeekbar'", TempKnobSeekbar.class);
    target.mKnobSeekbar = Utils.findRequiredViewAsType(source, R.id.knob_remote, "field 'mKnobSeekbar'", KnobSeekbar.class);
    target.mOtherLay = Utils.findRequiredViewAsType(source, R.id.rlv_remote_other, "field 'mOtherLay'", RecyclerView.class);
    target.mBannerLay = Utils.findRequiredViewAsType(source, R.id.frame_remote_ad, "field 'mBannerLay'", FrameLayout.class);
    target.mOurSmallAd = Utils.findRequiredViewAsType(source, R.id.ad_our_remote, "field 'mOurSmallAd'", OurSmallAd.class);
    // Back and setting are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_remote_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remote_setting, "method 'click'");
    settingView = view;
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
    RemoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer points into the old view tree.
    target.mModeBg = null;
    target.mRemoteName = null;
    target.mTabCool = null;
    target.mTabCoolTip = null;
    target.mTabCoolPoint = null;
    target.mTabHeat = null;
    target.mTabHeatTip = null;
    target.mTabHeatPoint = null;
    target.mTabFan = null;
    target.mTabFanTip = null;
    target.mTabFanPoint = null;
    target.mTabAi = null;
    target.mTabAiTip = null;
    target.mTabAiPoint = null;
    target.mIvPower = null;
    target.mIvTempDown = null;
    target.mIvTempUp = null;
    target.mTvSwing = null;
    target.mTvAuto = null;
    target.mIvWindIcon = null;
    target.mMaxSpeed = null;
    target.mSeekBarWind = null;
    target.mViewLine0 = null;
    target.mViewLine1 = null;
    target.mViewLine2 = null;
    target.mViewLine3 = null;
    target.mViewLine4 = null;
    target.mViewLine5 = null;
    target.mViewLine6 = null;
    target.mTempKnobSeekbar = null;
    target.mKnobSeekbar = null;
    target.mOtherLay = null;
    target.mBannerLay = null;
    target.mOurSmallAd = null;

    // Each listener is removed before its holder is nulled. The listeners capture the activity, so
    // leaving them attached would keep it reachable from the views.
    powerView.setOnClickListener(null);
    powerView = null;
    tempDownView.setOnClickListener(null);
    tempDownView = null;
    tempUpView.setOnClickListener(null);
    tempUpView = null;
    swingView.setOnClickListener(null);
    swingView = null;
    windAutoView.setOnClickListener(null);
    windAutoView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
