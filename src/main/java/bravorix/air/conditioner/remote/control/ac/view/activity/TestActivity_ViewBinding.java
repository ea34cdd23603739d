/*
 * Binds TestActivity's views to its fields and sends taps on nine of them to the single
 * target.click method. The constructor looks each view up in source. A view that needs both a
 * field and a tap handler is found once, cast, kept in one of the View fields and given a
 * DebouncingOnClickListener, while the other views are only cast into fields. unbind reverses
 * this: it clears the target, nulls every field and then removes each stored listener, and it may
 * run only once, after the constructor has completed.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  /**
   * Held only so that unbind can remove the listener later; the other View fields below serve the
   * same purpose for their views.
   */
  public View skipView;

  public View lastView;

  public View nextView;

  public View powerView;

  public View coolView;

  public View tempDownView;

  public View tempUpView;

  public View feedbackView;

  public View backView;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source or the view has
   * another type, so all twenty-two field views and the back view must exist in the layout.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // One local is reused for each tappable view; its value is saved into the matching View field
    // before the next lookup replaces it.
    View view;
    // Calling findRequiredView and then castView lets one lookup serve both the field and the tap
    // wiring; the description text goes into the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_test_skip, "field 'mSkip' and method 'click'");
    target.mSkip = Utils.castView(view, R.id.tv_test_skip, "field 'mSkip'", TextView.class);
    skipView = view;
    // ButterKnife's DebouncingOnClickListener uses one flag shared by all its instances, so after
    // a tap on any of these views further taps are dropped until a task posted to the main thread
    // re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every tappable view passes itself to the same method, so click has to tell the views
        // apart, for example by id.
        target.click(clickedView);
      }
    });
    // Views without a tap handler need no stored View and are cast straight into the target's
    // fields.
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tv_test_tip1, "", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_test_tip2, "", TextView.class);
    target.mCurName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'mCurName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_test_last, "field 'mLast' and method 'click'");
    target.mLast = Utils.castView(view, R.id.iv_test_last, "field 'mLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_test_next, "field 'mNext' and method 'click'");
    target.mNext = Utils.castView(view, R.id.iv_test_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_power, "field 'mPower' and method 'click'");
    target.mPower = Utils.castView(view, R.id.tv_test_power, "field 'mPower'", TextView.class);
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mPowerTested = Utils.findRequiredViewAsType(source, R.id.iv_test_power_tested, "field 'mPowerTested'", ImageView.class);
    target.mPowerText = Utils.findRequiredViewAsType(source, R.id.tv_test_power_tip, "field 'mPowerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_cool, "field 'mCool' and method 'click'");
    target.mCool = Utils.castView(view, R.id.tv_test_cool, "field 'mCool'", TextView.class);
    coolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mCoolTested = Utils.findRequiredViewAsType(source, R.id.iv_test_cool_tested, "field 'mCoolTested'", ImageView.class);
    target.mCoolText = Utils.findRequiredViewAsType(source, R.id.tv_test_cool_tip, "field 'mCoolText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_temp_down, "field 'mTpDown' and method 'click'");
    target.mTpDown = Utils.castView(view, R.id.tv_test_temp_down, "field 'mTpDown'", TextView.class);
    tempDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mTpDownTested = Utils.findRequiredViewAsType(source, R.id.iv_test_tp_down_tested, "field 'mTpDownTested'", ImageView.class);
    target.mTpDownText = Utils.findRequiredViewAsType(source, R.id.tv_test_temp_down_tip, "field 'mTpDownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_temp_up, "field 'mTpUp' and method 'click'");
    target.mTpUp = Utils.castView(view, R.id.tv_test_temp_up, "", TextView.class);
    tempUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mTpUpTested = Utils.findRequiredViewAsType(source, R.id.iv_test_tp_up_tested, "field 'mTpUpTested'", ImageView.class);
    target.mTpUpText = Utils.findRequiredViewAsType(source, R.id.tv_test_temp_up_tip, "field 'mTpUpText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_feedback, "field 'mFeedback' and method 'click'");
    target.mFeedback = Utils.castView(view, R.id.tv_test_feedback, "field 'mFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mGroupNoData = Utils.findRequiredViewAsType(source, R.id.group_test_no_data, "field 'mGroupNoData'", Group.class);
    target.mClTestPad = Utils.findRequiredViewAsType(source, R.id.cl_test_pad, "field 'mClTestPad'", ConstraintLayout.class);
    // The ad view is bound as TestAdView, so the layout must declare that type at this id.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_test, "field 'mAdView'", TestAdView.class);
    // The back button gets a listener but no field, so backView is the only reference this class
    // keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_test_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A non-null target marks a live binding; a second unbind finds it null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSkip = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mCurName = null;
    target.mLast = null;
    target.mNext = null;
    target.mPower = null;
    target.mPowerTested = null;
    target.mPowerText = null;
    target.mCool = null;
    target.mCoolTested = null;
    target.mCoolText = null;
    target.mTpDown = null;
    target.mTpDownTested = null;
    target.mTpDownText = null;
    target.mTpUp = null;
    target.mTpUpTested = null;
    target.mTpUpText = null;
    target.mFeedback = null;
    target.mGroupNoData = null;
    target.mClTestPad = null;
    target.mAdView = null;

    // Each anonymous listener captures target, so removing the listeners drops those references to
    // the activity; this step needs the constructor to have finished, since a null stored View
    // would throw here.
    skipView.setOnClickListener(null);
    skipView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    coolView.setOnClickListener(null);
    coolView = null;
    tempDownView.setOnClickListener(null);
    tempDownView = null;
    tempUpView.setOnClickListener(null);
    tempUpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
