/*
 * Runs the remote-control screen for whichever remote SortHelper.getCurrentRemote() returns.
 * onCreate binds the views, starts the banner load and sets up the key grid. onStart parses the
 * remote's path into keyCodes, picks out the special keys and configures the temperature knob,
 * wind seekbar, mode tabs and grid from what it finds. Button clicks, increaseTemp and
 * decreaseTemp then look up entries in keyCodes and hand them to CommandUtil.sendCode. The
 * listener objects attached at the end of onStart are built with this activity, and most of its
 * state is kept in public fields. onResume, onPause and onDestroy drive the shared BannerAdManager
 * singleton, all keyed by the banner container's tag.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import app.ads.AdUnitIds;
import app.helper.AcThreadPool;
import app.helper.RatingHelper;
import app.helper.SortHelper;
import app.model.NameItem;
import app.dialog.listeners.RatingDialog;
import app.remote.listener.AiModeClickListener;
import app.remote.listener.CoolModeClickListener;
import app.remote.listener.FanModeClickListener;
import app.remote.listener.HeatModeClickListener;
import app.remote.listener.KnobUpDownListener;
import app.remote.listener.RemoteAdListener;
import app.remote.listener.ShowFooterTask;
import app.remote.listener.ShowHeaderDelayedTask;
import app.remote.listener.ShowHeaderTask;
import app.remote.listener.TempKnobListener;
import app.remote.listener.WindSeekBarListener;
import app.remote.listener.WindTouchListener;

import lib.ads.analytics.Analytics;
import app.ads.consent.AdUnit;
import app.ads.consent.AdsManager;
import app.ads.consent.XorStringDecoder;
import lib.ads.consent.banner.BannerAd;
import lib.ads.consent.banner.BannerAdManager;
import lib.ads.consent.banner.BannerAttachTask;
import lib.ads.consent.banner.BannerSize;
import lib.ads.consent.base.AdWrapper;
import lib.ads.consent.event.AdEventDispatcher;
import lib.ads.consent.interstitial.InterstitialCallback;
import lib.ads.consent.interstitial.InterstitialManager;
import app.util.CommandUtil;

import tools.share.ShareHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import bravorix.air.conditioner.remote.control.ac.MyApplication;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.adapter.AcKeyAdapter;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.ad.OurSmallAd;
import bravorix.air.conditioner.remote.control.ac.view.diy.RlvItemDecoration;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.KnobSeekbar;
import bravorix.air.conditioner.remote.control.ac.view.diy.seekbar.TempKnobSeekbar;

/**
 * Lint warns when resource ids are used as switch cases; click switches on R.id values, so the
 * warning is suppressed for the class.
 */
@SuppressLint("NonConstantResourceId")
public class RemoteActivity extends BaseActivity {

    /**
     * Set from SortHelper.getCurrentRemote() on each onStart. When it is null, onStart returns
     * before any keys are parsed or listeners are attached.
     */
    public RemoteBean remoteBean;

    /**
     * Static, so its value is shared by every instance. onStart resets it to 1 and then restores
     * the saved wind level if that level has a key. In modes 1 to 3 the temperature code lookup
     * key is built from currentTemp and this value.
     */
    public static int windLevel = 1;

    /**
     * Codes picked out of keyCodes by onStart. Every use is guarded by TextUtils.isEmpty, so an
     * empty or null value means the remote has no such button. onStart blanks most of them before
     * each scan, but it does not blank coolKey or heatKey.
     */
    public String powerOnKey, powerOffKey, coolKey, heatKey,
            modeKey, swingKey, minDegreeText, maxDegreeText,
            tempUpKey, tempDownKey, autoKey;


    /**
     * Counted in onStart. It sets the wind seekbar maximum to this value minus one and decides how
     * many tick lines stay visible.
     */
    public int windLevelCount;


    @BindView(R.id.ad_our_remote)
    public OurSmallAd mOurSmallAd;
    @BindView(R.id.frame_remote_ad)
    public FrameLayout mBannerLay;

    @BindView(R.id.iv_remote_wind_icon)
    public ImageView mIvWindIcon;
    @BindView(R.id.seekbar_remote_wind)
    public SeekBar mSeekBarWind;
    /**
     * Tick marks under the wind seekbar. The switch at the end of onStart hides some of them based
     * on windLevelCount.
     */
    @BindView(R.id.v_speed_1)
    public View mViewLine1;
    @BindView(R.id.v_speed_2)
    public View mViewLine2;
    @BindView(R.id.v_speed_3)
    public View mViewLine3;
    @BindView(R.id.v_speed_4)
    public View mViewLine4;
    @BindView(R.id.v_speed_5)
    public View mViewLine5;
    @BindView(R.id.v_speed_6)
    public View mViewLine6;
    @BindView(R.id.v_speed_0)
    public View mViewLine0;
    @BindView(R.id.tv_remote_wind_max_speed)
    public TextView mMaxSpeed;

    /**
     * Mode tab icons. onStart enables or dims each one depending on whether the remote has a
     * matching code.
     */
    @BindView(R.id.iv_remote_cool)
    public ImageView mTabCool;
    @BindView(R.id.iv_remote_heat)
    public ImageView mTabHeat;
    @BindView(R.id.iv_remote_fan)
    public ImageView mTabFan;
    @BindView(R.id.iv_remote_ai)
    public ImageView mTabAi;
    @BindView(R.id.tv_remote_cool)
    public TextView mTabCoolTip;
    @BindView(R.id.tv_remote_heat)
    public TextView mTabHeatTip;
    @BindView(R.id.tv_remote_fan)
    public TextView mTabFanTip;
    @BindView(R.id.tv_remote_ai)
    public TextView mTabAiTip;

    @BindView(R.id.v_remote_cool_point)
    public View mTabCoolPoint;
    @BindView(R.id.v_remote_heat_point)
    public View mTabHeatPoint;
    @BindView(R.id.v_remote_fan_point)
    public View mTabFanPoint;
    @BindView(R.id.v_remote_ai_point)
    public View mTabAiPoint;

    /**
     * Only one of the two knobs is made visible by onStart. The free-angle knob is used when no
     * degree range was parsed, and the temperature knob when one was. increaseTemp and
     * decreaseTemp check isShown to decide which one to move.
     */
    @BindView(R.id.knob_remote)
    public KnobSeekbar mKnobSeekbar;
    @BindView(R.id.seekbar_remote)
    public TempKnobSeekbar mTempKnobSeekbar;
    @BindView(R.id.tv_remote_wind_auto)
    public TextView mTvAuto;
    @BindView(R.id.tv_remote_swing)
    public TextView mTvSwing;
    @BindView(R.id.iv_remote_temp_down)
    public ImageView mIvTempDown;
    @BindView(R.id.iv_remote_temp_up)
    public ImageView mIvTempUp;
    @BindView(R.id.iv_remote_power)
    public ImageView mIvPower;
    /**
     * Three-column grid for the keys that have no dedicated button. The layout manager is set in
     * onCreate and the adapter in onStart.
     */
    @BindView(R.id.rlv_remote_other)
    public RecyclerView mOtherLay;
    @BindView(R.id.tv_remote_name)
    public TextView mRemoteName;
    @BindView(R.id.iv_remote_mode_bg)
    public ImageView mModeBg;


    /**
     * Both are set to -1 on each parse when the remote gives no degree range. In modes 1 to 3,
     * increaseTemp and decreaseTemp then never step the temperature. Before any parse they hold
     * the int default 0.
     */
    public int
            minTemp,
            maxTemp;


    /**
     * Maps key names to code strings. onStart replaces the whole map with the result of
     * CommandUtil.parseCodes, so the earlier clear() only empties the old map object.
     */
    public ArrayMap<String, String> keyCodes = new ArrayMap<>();

    /**
     * Names shown in the grid. It is replaced by a freshly built list on each parse.
     */
    public List<String> otherKeys = new ArrayList<>();

    @OnClick({R.id.iv_remote_back, R.id.tv_remote_swing, R.id.tv_remote_wind_auto,
            R.id.iv_remote_power, R.id.iv_remote_setting,
            R.id.iv_remote_temp_down, R.id.iv_remote_temp_up})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_remote_power:
                vibrate(50);
                Analytics.logEventValue("remote_btn_click", "power");
                // The power icon's selected state is the only record of on or off. It flips on
                // every press, even when no code is sent.
                if (mIvPower.isSelected()) {
                    mIvPower.setSelected(false);
                    // Turning off uses powerOffKey when one exists. Otherwise it falls back to
                    // powerOnKey and runs ShowHeaderTask instead, so a remote with a single power
                    // code still gets a command. Both tasks run on AcThreadPool.EXECUTOR, off the
                    // click thread.
                    if (!TextUtils.isEmpty(powerOffKey)) {
                        ShowFooterTask footerTask = new ShowFooterTask(this);
                        AcThreadPool.EXECUTOR.execute(footerTask);
                    } else if (!TextUtils.isEmpty(powerOnKey)) {
                        ShowHeaderTask headerTask = new ShowHeaderTask(this);
                        AcThreadPool.EXECUTOR.execute(headerTask);
                    }
                } else {
                    mIvPower.setSelected(true);
                    // Turning on runs only when powerOnKey exists. A remote with only an off code
                    // sends nothing here.
                    if (!TextUtils.isEmpty(powerOnKey)) {
                        ShowHeaderDelayedTask delayedTask = new ShowHeaderDelayedTask(this);
                        AcThreadPool.EXECUTOR.execute(delayedTask);
                    }
                }
                // The flag is cleared before the interstitial is requested. The power interstitial
                // is therefore requested once and then not again until something else sets the
                // flag back to true.
                if (MyApplication.analyticsInitialized) {
                    MyApplication.analyticsInitialized = false;
                    InterstitialManager controller = InterstitialManager.getInstance();
                    controller.show(this,
                            "Inter_RemotePagePower", controller.getConfig().adUnit, null);
                }
                break;
            case R.id.iv_remote_temp_up:
                vibrate(50);
                Analytics.logEventValue("remote_btn_click", "temp_up");
                // false tells the method that the knob widgets must be moved to match.
                increaseTemp(false);
                break;
            case R.id.iv_remote_temp_down:
                vibrate(50);
                Analytics.logEventValue("remote_btn_click", "temp_down");
                decreaseTemp(false);
                break;
            case R.id.tv_remote_wind_auto:
                vibrate(50);
                Analytics.logEventValue("remote_btn_click", "auto");
                if (!TextUtils.isEmpty(autoKey)) {
                    CommandUtil.sendCode(RemoteActivity.this, autoKey);
                }
                break;
            case R.id.tv_remote_swing:
                vibrate(50);
                Analytics.logEventValue("remote_btn_click", "swing");
                if (!TextUtils.isEmpty(swingKey)) {
                    CommandUtil.sendCode(RemoteActivity.this, swingKey);
                }
                break;
            case R.id.iv_remote_back:
                // Routed through this class's onBackPressed, so the rating-dialog or interstitial
                // flow runs before the activity closes.
                onBackPressed();
                break;
            case R.id.iv_remote_setting:
                Analytics.logEventValue("remote_btn_click", "setting");
                // onActivityResult ignores this request code and only checks for result code 3.
                startActivityForResult(new Intent(this, SettingsActivity.class), 2);
                break;
        }
    }

    /**
     * In modes 1 to 3 this holds a temperature, bounded by minTemp and maxTemp. In mode 4 it holds
     * an offset from -2 to 2. onStart overwrites it once a degree range is known.
     */
    public int currentTemp = 26;
    public int mode = 1;

    /**
     * There are two paths. If the remote has a dedicated down code, that code is sent unchanged.
     * Otherwise currentTemp is stepped and the code for the new value is looked up in keyCodes.
     * When knob is true, the knob widgets are left alone, since the caller passes true when the
     * knob itself already moved.
     */
    public final void decreaseTemp(boolean knob) {

        // The keyCodes.size() check keeps a stale tempDownKey from being used once the map is
        // empty.
        if (!TextUtils.isEmpty(tempDownKey) && keyCodes.size() > 0) {
            CommandUtil.sendCode(this, tempDownKey);

            if (!knob) {
                if (mKnobSeekbar.isShown()) {
                    // Each step turns the knob back 30 degrees and wraps below 30. For example,
                    // angle 60 gives 30, and angle 30 gives 0, which is below 30, so 360 is set
                    // instead.
                    mKnobSeekbar.setAngle(mKnobSeekbar.angle - 30 < 30
                            ? mKnobSeekbar.angle - 30 + 360 : mKnobSeekbar.angle - 30);
                } else {
                    mTempKnobSeekbar.decrementTemp();
                }
            }


        } else {

            // Modes 1, 2 and 3 run the same code. Only mode 4 uses an offset scale.
            switch (mode) {
                case 4:
                    // Mode 4 steps a relative offset between -2 and 2
                    if (currentTemp > -2) {
                        currentTemp--;
                        if (keyCodes.containsKey("") && currentTemp == 0) {
                            CommandUtil.sendCode(this, keyCodes.get(""));
                        } else if (keyCodes.containsKey("" + currentTemp)) {
                            CommandUtil.sendCode(this, keyCodes.get("" + currentTemp));
                        }
                    }
                    break;
                case 1:
                    // A minTemp of -1 means no range was parsed, so the temperature is not stepped
                    // at all.
                    if (minTemp != -1) {
                        // With minTemp 16 and currentTemp 17, the value becomes 16 and the code
                        // for 16 at the current windLevel is sent if it exists. At 16, nothing is
                        // sent.
                        if (currentTemp > minTemp) {
                            currentTemp--;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;
                case 3:
                    if (minTemp != -1) {
                        if (currentTemp > minTemp) {
                            currentTemp--;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;
                case 2:
                    if (minTemp != -1) {
                        if (currentTemp > minTemp) {
                            currentTemp--;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;

            }

            if (!knob) {
                // This check does not test whether currentTemp changed. At currentTemp 16 with
                // minTemp 16, nothing is sent, but the knob still turns one step.
                if (currentTemp >= minTemp) {
                    if (mKnobSeekbar.isShown()) {
                        mKnobSeekbar.setAngle(mKnobSeekbar.angle - 30 < 30
                                ? mKnobSeekbar.angle - 30 + 360 : mKnobSeekbar.angle - 30);
                    } else {
                        mTempKnobSeekbar.decrementTemp();
                    }
                }
            }

            // Saves the new temperature on the current remote's row, matched by its createTime. If
            // the current remote has been cleared, nothing is saved.
            RemoteBean currentRemote = SortHelper.getCurrentRemote();
            // In mode 4 currentTemp is an offset, not a temperature, so it is not stored.
            if (currentRemote != null && mode != 4) {
                currentRemote.setLastTemp(currentTemp);
                currentRemote.saveOrUpdate("createTime=?", currentRemote.getCreateTime());
            }
        }

    }

    /**
     * Mirrors decreaseTemp. A dedicated up code is sent unchanged when present; otherwise
     * currentTemp is stepped up to maxTemp and the matching code is looked up.
     */
    public final void increaseTemp(boolean knob) {

        if (!TextUtils.isEmpty(tempUpKey) && keyCodes.size() > 0) {
            CommandUtil.sendCode(this, tempUpKey);
            if (!knob) {
                if (mKnobSeekbar.isShown()) {
                    // Turns the knob forward 30 degrees and wraps past 360. Angle 350 gives 380,
                    // so 20 is set. Angle 330 gives exactly 360, which is kept.
                    mKnobSeekbar.setAngle(mKnobSeekbar.angle + 30 > 360
                            ? mKnobSeekbar.angle + 30 - 360 : mKnobSeekbar.angle + 30);
                } else {
                    mTempKnobSeekbar.incrementTemp();
                }
            }

        } else {

            switch (mode) {
                case 4:
                    // Mode 4 steps a relative offset between -2 and 2
                    if (currentTemp < 2) {
                        currentTemp++;
                        if (keyCodes.containsKey("") && currentTemp == 0) {
                            CommandUtil.sendCode(this, keyCodes.get(""));
                        } else if (keyCodes.containsKey("" + currentTemp)) {
                            CommandUtil.sendCode(this, keyCodes.get("" + currentTemp));
                        }
                    }

                    break;
                case 1:
                    if (maxTemp != -1) {
                        // With maxTemp 30 and currentTemp 29, the value becomes 30 and its code is
                        // sent. At 30, nothing more is sent.
                        if (currentTemp < maxTemp) {
                            currentTemp++;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;
                case 3:
                    if (maxTemp != -1) {
                        if (currentTemp < maxTemp) {
                            currentTemp++;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;
                case 2:
                    if (maxTemp != -1) {
                        if (currentTemp < maxTemp) {
                            currentTemp++;
                            if (keyCodes.containsKey("" + currentTemp + "" + windLevel)) {
                                CommandUtil.sendCode(this, keyCodes.get("" + currentTemp + "" + windLevel));
                            }
                        }
                    }
                    break;

            }

            if (!knob) {
                // Like the lower bound in decreaseTemp, this moves the knob even when currentTemp
                // is already at maxTemp and did not change.
                if (currentTemp <= maxTemp) {
                    if (mKnobSeekbar.isShown()) {
                        mKnobSeekbar.setAngle(mKnobSeekbar.angle + 30 > 360
                                ? mKnobSeekbar.angle + 30 - 360 : mKnobSeekbar.angle + 30);
                    } else {
                        mTempKnobSeekbar.incrementTemp();
                    }
                }
            }

            RemoteBean currentRemote = SortHelper.getCurrentRemote();
            // In mode 4 currentTemp is an offset, not a temperature, so it is not stored.
            if (currentRemote != null && mode != 4) {
                currentRemote.setLastTemp(currentTemp);
                currentRemote.saveOrUpdate("createTime=?", currentRemote.getCreateTime());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 closes this screen through the full back flow, whatever request produced
        // it.
        if (resultCode == 3) {
            onBackPressed();
        }
    }

    /**
     * Set when the rating dialog sends the user out of the app. onRestart reads it and repeats the
     * back press when the user returns.
     */
    public boolean pendingBackPress = false;

    @Override
    public void onBackPressed() {
        // A stored value of 1 triggers the rating dialog, and every dialog choice writes 3. The
        // dialog therefore appears at most once from this path. The default is 0, which takes the
        // interstitial branch.
        int ratingPrompt = CommandUtil.getInt(this, "rating_number", 0);

        // Cleared before either branch runs. If the activity is restarted after the dialog,
        // onStart finds no remote and returns early, while onRestart finishes the back press.
        SortHelper.setCurrentRemote(null);

        if (ratingPrompt == 1) {
            RatingDialog.show(this, new RatingDialog.RatingCallback() {
                @Override
                public void onFiveStar() {
                    RatingHelper.rateApp(RemoteActivity.this);
                    CommandUtil.putInt(RemoteActivity.this, "rating_number", 3);
                    // The screen is not closed here. The flag defers closing until the activity
                    // restarts after the user returns from rating.
                    pendingBackPress = true;
                }

                @Override
                public void onRateWorst() {
                    ShareHelper.share(RemoteActivity.this, getString(R.string.share_msg));
                    CommandUtil.putInt(RemoteActivity.this, "rating_number", 3);
                    pendingBackPress = true;
                }

                @Override
                public void onRateLater() {
                    CommandUtil.putInt(RemoteActivity.this, "rating_number", 3);
                    // Calls the superclass directly, which finishes without running this override
                    // again.
                    RemoteActivity.super.onBackPressed();
                }
            });
        } else {

            InterstitialManager controller = InterstitialManager.getInstance();
            // Finishing waits for the interstitial's close callback. The shown flag is ignored, so
            // the screen closes whether or not an ad actually appeared.
            InterstitialCallback listener = new InterstitialCallback() {
                @Override
                public void onClosed(boolean shown) {
                    RemoteActivity.super.onBackPressed();
                }
            };
            controller.show(this, "Inter_RemotePageBack",
                    controller.getConfig().adUnit, listener);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared first, so a second restart does not repeat the back press.
        if (pendingBackPress) {
            pendingBackPress = false;
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        ButterKnife.bind(this);

        // Requests the banner for the main unit under the "Adaptive_Remote" tag, with mBannerLay
        // as its container. The lifecycle methods below look the ad up through the container's
        // tag.
        BannerAdManager adManager = BannerAdManager.instance;
        FrameLayout container = mBannerLay;
        AdUnit adUnit = AdUnitIds.mainBannerId;
        RemoteAdListener listener = new RemoteAdListener(this);
        WeakReference<RemoteActivity> reference = new WeakReference<>(this);
        if (reference.get() != null) {
            Context context = reference.get();
            adManager.load(context, new BannerAd(
                            adUnit, "Adaptive_Remote", container,
                            BannerSize.DEFAULT, container, null),
                    listener);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mOtherLay.setLayoutManager(layoutManager);
        // This is the screen width left over after three 78dp cells and 20dp on each side; half of
        // it is passed to the decoration. If dpToPx gives 3 px per dp on a 1080 px screen, the
        // result is 1080 - 702 - 120 = 258, so 129 is passed.
        int remain = CommandUtil.getScreenWidth() - (CommandUtil.dpToPx(78) * 3) - CommandUtil.dpToPx(20) * 2;
        mOtherLay.addItemDecoration(new RlvItemDecoration(3, CommandUtil.dpToPx(21), remain / 2));


        Analytics.logEvent("remote_display");
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdManager adManager = BannerAdManager.instance;
        ViewGroup container = mBannerLay;
        XorStringDecoder.decode(new byte[]{},
                new byte[]{});
        AdsManager manager = AdsManager.instance;
        // Runs before the tag check, so it runs on every resume even when there is no banner.
        manager.checkSettings();

        // All manager lookups below are keyed by this tag. Without it, there is no banner to
        // resume.
        if (container == null || container.getTag() == null) {
            XorStringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }


        String adTag = container.getTag().toString();
        // The lifecycle state is set to 1 here, 2 in onPause and 3 in onDestroy.
        adManager.setLifecycleState(adTag, 1);

        adManager.bindContainer(container, adTag);


        BannerAd bannerAd = (BannerAd) adManager.getAd(adTag);

        if (bannerAd == null) {
            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            return;
        }


        // Points the ad at the container of this activity instance each time it resumes.
        bannerAd.containerRef = new WeakReference<>(container);


        AdView adView = (AdView) adManager.getAdView(bannerAd.adUnit, adTag);
        if (adView != null) {
            adView.resume();
        }


        // The first branch handles an ad when preloading is off or the ad reports isLoading. The
        // else branch handles a preloaded ad.
        if (!adManager.getConfig().preloadEnabled || bannerAd.isLoading()) {

            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            adManager.syncState(bannerAd.adUnit, adTag);

            // A view already sitting in the container is preferred over the one the manager holds
            // for the unit and tag.
            AdView cachedAd = adManager.findAdView(container);

            if (cachedAd != null) {
                adView = cachedAd;
            } else {
                // Attaching is posted to the container's message queue, so it runs on the UI
                // thread after the current pass. It only happens when the view is not already
                // showing and the state is 1.
                if (!adManager.isShowing(container, adView)
                        && adManager.getState(bannerAd.adUnit, adTag) == 1) {
                    AdView finalAdView = adView;
                    container.post(() -> adManager.attachAdView(container, finalAdView));
                }
            }

            if (adView != null) {
                if (!container.isShown()) {
                    container.setVisibility(View.VISIBLE);
                }
                adView.resume();

                // Refresh decision. For a loading ad, isRefreshDue is checked first. In both
                // cases, state 1 combined with shouldRefresh also triggers a refresh.
                boolean timerTrigger = false;
                if (bannerAd.isLoading()) {
                    timerTrigger = adManager.isRefreshDue(bannerAd.adUnit, adTag);
                    if (!timerTrigger) {
                        if (adManager.getState(bannerAd.adUnit, adTag) == 1
                                && adManager.shouldRefresh(bannerAd)) {
                            timerTrigger = true;
                        }
                    }

                } else {
                    if (adManager.getState(bannerAd.adUnit, adTag) == 1
                            && adManager.shouldRefresh(bannerAd)) {
                        timerTrigger = true;
                    }
                }

                if (timerTrigger) {
                    XorStringDecoder.decode(new byte[]{},
                            new byte[]{});
                    adManager.refresh(bannerAd, adView);
                }
            }


        } else {

            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Reload when the cached ad is older than the refresh interval
            boolean expired = System.currentTimeMillis() - bannerAd.adUnit.loadTime > adManager.getConfig().refreshInterval
                    || adManager.getState(bannerAd.adUnit, adTag) == 1 && adManager.shouldRefresh(bannerAd);
            String showingTag = adManager.getShowingTag(bannerAd.adUnit);
            // Makes the manager report to the listener registered for this tag before any load or
            // preload.
            if (adManager.getListener() != adManager.getTagListener(adTag)) {
                adManager.setListener(adManager.getTagListener(adTag));
            }
            // When this tag owns the showing ad, there are three early exits. State 0 does
            // nothing. A fresh ad already in the container does nothing. An empty container in
            // state 1 starts a preload if none is running and posts the attach.
            if (adTag.equals(showingTag)) {
                if (adManager.getState(bannerAd.adUnit, adTag) == 0) {
                    return;
                }
                if (!expired) {
                    if (adManager.isShowing(container, adView)) {
                        return;
                    }
                    if (adManager.findAdView(container) == null) {
                        if (adManager.getState(bannerAd.adUnit, adTag) == 1) {
                            XorStringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!adManager.isPreloading(bannerAd.adUnit)) {
                                adManager.stopRefresh(adTag);
                                adManager.preload(manager.getContext(), bannerAd,
                                        adManager.getTagListener(adTag));
                            }
                            container.post(new BannerAttachTask(adManager, adTag, adView, container));
                        }
                        return;
                    }
                }
            }
            // Reached when the ad is expired, when it belongs to another tag, or when it is fresh
            // but a different view is in the container. Marking it as a reload before load() lets
            // the manager treat it as a reload.
            adManager.syncState(bannerAd.adUnit, adTag);
            bannerAd.expired = expired;
            bannerAd.reload = true;
            adManager.load(container.getContext(), bannerAd,
                    adManager.getTagListener(adTag));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BannerAdManager adManager = BannerAdManager.instance;
        ViewGroup container = mBannerLay;
        XorStringDecoder.decode(new byte[]{},
                new byte[]{});
        if (container == null || container.getTag() == null) {
            return;
        }
        String adTag = container.getTag().toString();
        // Like onResume, this needs both the tag and a stored ad. Without either, the method
        // returns before activeIndex is reset.
        adManager.setLifecycleState(adTag, 2);


        BannerAd bannerAd = (BannerAd) adManager.getAd(adTag);

        if (bannerAd == null) {
            return;
        }

        AdView adView = (AdView) adManager.getAdView(bannerAd.adUnit, adTag);
        if (adView != null) {
            adView.pause();
        }

        adManager.syncState(bannerAd.adUnit, adTag);
        // In the non-preload case, the container is hidden and its view paused, and both are kept
        // for the next resume. In the preload case, the container is emptied instead.
        if (!adManager.getConfig().preloadEnabled || bannerAd.isLoading()) {

            AdView cachedAd = adManager.findAdView(container);

            if (cachedAd != null) {
                if (container.isShown()) {
                    container.setVisibility(View.GONE);
                }
                cachedAd.pause();
            }
        } else {

            adManager.clearContainer(container);
            // Only a loading entry whose value is exactly FALSE is removed. A TRUE entry stays.
            synchronized (adManager.lock) {
                if (adManager.loadingUnits.get(bannerAd.adUnit) != null
                        && Boolean.FALSE.equals(adManager.loadingUnits.get(bannerAd.adUnit))) {
                    adManager.loadingUnits.remove(bannerAd.adUnit);
                }
            }
        }

        adManager.activeIndex = -1;

    }

    @Override
    public void onDestroy() {
        BannerAdManager adManager = BannerAdManager.instance;
        ViewGroup container = mBannerLay;
        XorStringDecoder.decode(new byte[]{},
                new byte[]{});
        // Everything the manager holds for this tag is torn down before super.onDestroy runs. The
        // ad entry is removed from adsByTag first, so later lookups no longer find it.
        if (container != null && container.getTag() != null) {
            String adTag = container.getTag().toString();
            adManager.setLifecycleState(adTag, 3);

            AdWrapper removedAd;
            synchronized (adManager) {
                removedAd = adManager.adsByTag.remove(adTag);
            }
            BannerAd bannerAd = (BannerAd) removedAd;

            adManager.detachContainer(container);

            // With no stored ad, only the view found in the container is destroyed. Its listener
            // is cleared first, so no callback reaches the dying activity.
            if (bannerAd == null) {

                AdView adView = adManager.findAdView(container);
                if (adView != null) {
                    adView.setAdListener(null);
                    adView.destroy();
                }

                adManager.clearContainer(container);

            } else {
                adManager.stopRefresh(adTag);
                AdView adView = (AdView) adManager.getAdView(bannerAd.adUnit, adTag);

                // A preloaded, idle ad is released only when no preload is running for its unit.
                // Otherwise this branch releases nothing, and only the shared cleanup below runs.
                if (adManager.getConfig().preloadEnabled && !bannerAd.isLoading()) {

                    boolean isNoPreLoading = !adManager.isPreloading(bannerAd.adUnit);


                    if (isNoPreLoading) {

                        if (adView != null) {
                            adView.pause();
                            adView.setAdListener(null);
                            adView.destroy();
                        }

                        adManager.stopLoading(bannerAd.adUnit);
                        adManager.clearPreload(bannerAd.adUnit);
                        adManager.setListener(null);
                        XorStringDecoder.decode(new byte[]{},
                                new byte[]{});
                        adManager.releaseView(bannerAd.adUnit, adTag);
                        adManager.releaseState(bannerAd.adUnit, adTag);
                        AdUnit adUnit = bannerAd.adUnit;
                        synchronized (adManager) {
                            adManager.preloadUnits.remove(adUnit);
                        }

                    } else {
                        XorStringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                } else {

                    // In the non-preload or loading case, loading is stopped and the view in the
                    // container is destroyed. The per-tag view and state are then released.
                    adManager.stopLoading(bannerAd.adUnit);
                    AdView cachedAd = adManager.findAdView(container);
                    if (cachedAd != null) {
                        cachedAd.pause();
                        cachedAd.setAdListener(null);
                        cachedAd.destroy();
                    }
                    adManager.releaseView(bannerAd.adUnit, adTag);
                    adManager.releaseState(bannerAd.adUnit, adTag);
                }

                // Shared cleanup for any stored ad. The tag is dropped from the pending and
                // visible sets, the container is emptied and the ad is released.
                synchronized (adManager) {
                    adManager.pendingTags.remove(adTag);
                }
                adManager.clearContainer(container);

                bannerAd.release();
                synchronized (adManager) {
                    adManager.visibleTags.remove(adTag);
                }

                adManager.activeIndex = -1;
                AdEventDispatcher.INSTANCE.clear(container);
            }
        }

        // Called last, after the ad teardown, so the container and manager state are still
        // available during it.
        super.onDestroy();
    }

    /**
     * Runs on every visit, so all view states are reset and then recomputed from the current
     * remote. An empty path skips all configuration, but the listeners at the end are still
     * attached.
     */
    @Override
    public void onStart() {
        super.onStart();
        remoteBean = SortHelper.getCurrentRemote();
        if (remoteBean == null) {
            return;
        }

        mRemoteName.setText(remoteBean.getName());
        if (!TextUtils.isEmpty(remoteBean.getPath())) {
            keyCodes.clear();
            keyCodes = CommandUtil.parseCodes(remoteBean.getPath());

            // Keys without a dedicated button are listed in the grid
            ArrayList<String> keys = new ArrayList<>();
            for (String key : keyCodes.keySet()) {
                if (!"mode".equalsIgnoreCase(key) && !"power_on".equalsIgnoreCase(key)
                        && !"power_off".equalsIgnoreCase(key) && !"power".equalsIgnoreCase(key)
                        && !"cool".equalsIgnoreCase(key) && !"heat".equalsIgnoreCase(key) && !"".equalsIgnoreCase(key)
                        && !"down".equalsIgnoreCase(key) && !"degree_type".equalsIgnoreCase(key)
                        && !"swing".equalsIgnoreCase(key) && !"auto".equalsIgnoreCase(key)
                        && !"min_degree".equalsIgnoreCase(key) && !"max_degree".equalsIgnoreCase(key)
                        && !"max_fan_power".equalsIgnoreCase(key) && !SortHelper.containsDigit(key)) {
                    keys.add(key);
                }
            }
            otherKeys = keys;


            // The fields are blanked before scanning, so values from a previously shown remote do
            // not leak into this one.
            powerOnKey = "";
            powerOffKey = "";
            modeKey = "";
            swingKey = "";
            minDegreeText = "";
            maxDegreeText = "";
            tempUpKey = "";
            tempDownKey = "";
            autoKey = "";
            windLevelCount = 0;
            maxTemp = -1;
            minTemp = -1;


            // If two matching names are present, such as POWER and POWER_ON, the one iterated last
            // wins. ArrayMap iterates in its own order, not the order the codes were parsed.
            if (keyCodes.size() > 0) {
                for (String key : keyCodes.keySet()) {
                    if ("POWER".equalsIgnoreCase(key) || "POWER_ON".equalsIgnoreCase(key)) {
                        powerOnKey = keyCodes.get(key);
                    }
                    if ("POWER_OFF".equalsIgnoreCase(key)
                            || "POWER_OFF_1".equalsIgnoreCase(key)
                            || "POWER_OFF_2".equalsIgnoreCase(key)) {
                        powerOffKey = keyCodes.get(key);
                    }
                    if ("COOL".equalsIgnoreCase(key)) {
                        coolKey = keyCodes.get(key);
                    }
                    if ("HEAT".equalsIgnoreCase(key)) {
                        heatKey = keyCodes.get(key);
                    }
                    if ("MODE".equalsIgnoreCase(key)) {
                        modeKey = keyCodes.get(key);
                    }
                    if ("SWING".equalsIgnoreCase(key)) {
                        swingKey = keyCodes.get(key);
                    }
                    if ("".equalsIgnoreCase(key)) {
                        tempUpKey = keyCodes.get(key);
                    }
                    if ("DOWN".equalsIgnoreCase(key)) {
                        tempDownKey = keyCodes.get(key);
                    }
                    if ("AUTO".equalsIgnoreCase(key)) {
                        autoKey = keyCodes.get(key);
                    }
                    if ("MIN_DEGREE".equalsIgnoreCase(key)) {
                        minDegreeText = keyCodes.get(key);
                    }
                    if ("MAX_DEGREE".equalsIgnoreCase(key)) {
                        maxDegreeText = keyCodes.get(key);
                    }
                }

                // Without both degree values, the free-angle knob is shown and minTemp and maxTemp
                // stay -1.
                if (TextUtils.isEmpty(minDegreeText) || TextUtils.isEmpty(maxDegreeText)) {
                    mTempKnobSeekbar.setVisibility(View.INVISIBLE);
                    mKnobSeekbar.setVisibility(View.VISIBLE);
                } else {
                    // Integer.parseInt throws NumberFormatException if either degree value is not
                    // a plain integer.
                    minTemp = Integer.parseInt(minDegreeText);
                    maxTemp = Integer.parseInt(maxDegreeText);
                    for (String key : keyCodes.keySet()) {
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                        if ("".equalsIgnoreCase(key)) {
                            windLevelCount++;
                        }
                    }
                    // A saved temperature is raised to minTemp but not capped at maxTemp. For
                    // example, a saved 14 with a minimum of 16 becomes 16.
                    int lastTemp = SortHelper.getCurrentRemote().getLastTemp();
                    if (lastTemp != -1) {
                        currentTemp = Math.max(lastTemp, minTemp);
                    } else {
                        // With no saved value: a 16 to 30 range starts at 20, a 16 to 18 range at
                        // 17, and a 16 to 16 range at 16. A range starting above 20, such as 22 to
                        // 30, still starts at 20.
                        if (maxTemp > 20) {
                            currentTemp = 20;
                        } else if (maxTemp > minTemp) {
                            currentTemp = minTemp + 1;
                        } else {
                            currentTemp = minTemp;
                        }
                    }

                    // The range is set before the current value, so the knob places currentTemp
                    // inside the new range.
                    mTempKnobSeekbar.setMinTemp(minTemp);
                    mTempKnobSeekbar.setMaxTemp(maxTemp);
                    mTempKnobSeekbar.setNowTemp(currentTemp);
                    mTempKnobSeekbar.setVisibility(View.VISIBLE);
                    mKnobSeekbar.setVisibility(View.INVISIBLE);
                }

                // The wind level is reset here and later restored from the saved wind only if a
                // code exists for that level.
                windLevel = 1;


                mModeBg.setImageResource(R.drawable.img_mode_cool_bg);


                // Every control is first restored to fully enabled. A previously shown remote may
                // have dimmed some of them, and the checks below only ever disable.
                mIvWindIcon.setAlpha(1f);
                mSeekBarWind.setEnabled(true);
                mSeekBarWind.setAlpha(1f);
                mMaxSpeed.setAlpha(1f);
                mViewLine1.setVisibility(View.VISIBLE);
                mViewLine2.setVisibility(View.VISIBLE);
                mViewLine3.setVisibility(View.VISIBLE);
                mViewLine4.setVisibility(View.VISIBLE);
                mViewLine5.setVisibility(View.VISIBLE);
                mViewLine6.setVisibility(View.VISIBLE);

                mTabCool.setEnabled(true);
                mTabCool.setAlpha(1f);
                mTabCool.setSelected(false);
                mTabCoolTip.setAlpha(1f);
                mTabCoolTip.setText("Cool");
                mTabCoolTip.setSelected(false);
                mTabCoolPoint.setVisibility(View.INVISIBLE);

                mTabHeat.setEnabled(true);
                mTabHeat.setAlpha(1f);
                mTabHeat.setSelected(false);
                mTabHeatTip.setAlpha(1f);
                mTabHeatTip.setSelected(false);
                mTabHeatPoint.setVisibility(View.INVISIBLE);

                mTabFan.setEnabled(true);
                mTabFan.setAlpha(1f);
                mTabFan.setSelected(false);
                mTabFanTip.setAlpha(1f);
                mTabFanTip.setSelected(false);
                mTabFanPoint.setVisibility(View.INVISIBLE);

                mTabAi.setEnabled(true);
                mTabAi.setAlpha(1f);
                mTabAi.setSelected(false);
                mTabAiTip.setAlpha(1f);
                mTabAiTip.setSelected(false);
                mTabAiPoint.setVisibility(View.INVISIBLE);

                mIvPower.setEnabled(true);
                mIvPower.setAlpha(1f);

                mTvSwing.setEnabled(true);
                mTvSwing.setTextColor(ContextCompat.getColor(this, R.color.placeholder_text_enabled));
                mTvAuto.setEnabled(true);
                mTvAuto.setTextColor(ContextCompat.getColor(this, R.color.placeholder_text_enabled));

                String coolKey = "" + minDegreeText + "";
                // The tab is dimmed only when there is neither a dedicated code nor a key built
                // from minDegreeText.
                if (TextUtils.isEmpty(this.coolKey) && !keyCodes.containsKey(coolKey)) {
                    mTabCool.setEnabled(false);
                    mTabCool.setAlpha(.5f);
                    mTabCoolTip.setAlpha(.5f);
                }

                String heatKey = "" + minDegreeText + "";
                if (TextUtils.isEmpty(this.heatKey) && !keyCodes.containsKey(heatKey)) {
                    mTabHeat.setEnabled(false);
                    mTabHeat.setAlpha(.5f);
                    mTabHeatTip.setAlpha(.5f);
                }


                String fanKey = "" + minDegreeText + "";
                if (!keyCodes.containsKey(fanKey)) {
                    mTabFan.setEnabled(false);
                    mTabFan.setAlpha(.5f);
                    mTabFanTip.setAlpha(.5f);
                }


                // The AI tab is dimmed when none of the three looked-up keys is present.
                if (!keyCodes.containsKey("") && !keyCodes.containsKey("")
                        && !keyCodes.containsKey("")) {
                    mTabAi.setEnabled(false);
                    mTabAi.setAlpha(.5f);
                    mTabAiTip.setAlpha(.5f);
                }

                // With no mode tab usable, the cool tab falls back to the generic mode key
                if (!mTabCool.isEnabled() && !mTabHeat.isEnabled()
                        && !mTabFan.isEnabled() && !mTabAi.isEnabled()) {
                    if (!TextUtils.isEmpty(modeKey)) {
                        // The cool tab is relabelled and re-enabled here. Its click listener is
                        // the same CoolModeClickListener in both cases.
                        mTabCoolTip.setText("Mode");
                        mTabCool.setEnabled(true);
                        mTabCool.setAlpha(1f);
                        mTabCoolTip.setAlpha(1f);
                    }
                }


                // The power icon stays usable if either code exists, matching the fallback in
                // click.
                if (TextUtils.isEmpty(powerOnKey) && TextUtils.isEmpty(powerOffKey)) {
                    mIvPower.setEnabled(false);
                    mIvPower.setAlpha(.5f);
                }


                if (TextUtils.isEmpty(swingKey)) {
                    mTvSwing.setEnabled(false);
                    mTvSwing.setTextColor(ContextCompat.getColor(this, R.color.placeholder_text_disabled));
                }

                if (TextUtils.isEmpty(autoKey)) {
                    mTvAuto.setEnabled(false);
                    mTvAuto.setTextColor(ContextCompat.getColor(this, R.color.placeholder_text_disabled));
                }


                // Each grid item pairs a key name with its code from the same map.
                ArrayList<NameItem> nameItems = new ArrayList<>();
                for (String name : otherKeys) {
                    nameItems.add(new NameItem(name, keyCodes.get(name)));
                }
                mOtherLay.setAdapter(new AcKeyAdapter(nameItems));


                // A windLevelCount of 0 gives -1, which SeekBar raises to its minimum of 0. A
                // count of 1 gives 0. Both cases reach the check below, which sets the maximum and
                // progress to 1.
                mSeekBarWind.setMax(windLevelCount - 1);
                if (mSeekBarWind.getMax() == 0) {
                    mSeekBarWind.setMax(1);
                    mSeekBarWind.setProgress(1);
                }

                mSeekBarWind.setOnSeekBarChangeListener(new WindSeekBarListener(this));

                mSeekBarWind.setOnTouchListener(new WindTouchListener(this));

                int lastWind = SortHelper.getCurrentRemote().getLastWind();
                if (lastWind != -1) {
                    // The saved wind level is used only when keyCodes has a key equal to that
                    // number as text. Otherwise the level stays 1.
                    if (keyCodes.containsKey("" + lastWind)) {
                        windLevel = lastWind;
                    }
                }
                mMaxSpeed.setText("" + windLevel);
                // Progress is zero-based, so level 3 sets progress 2.
                mSeekBarWind.setProgress(windLevel - 1);


                if (windLevelCount == 0) {
                    mIvWindIcon.setAlpha(.5f);
                    mSeekBarWind.setEnabled(false);
                    mSeekBarWind.setAlpha(.5f);
                    mMaxSpeed.setAlpha(.5f);
                }


                switch (windLevelCount) {
                    case 1:
                        mViewLine0.setVisibility(View.INVISIBLE);
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        mViewLine3.setVisibility(View.GONE);
                        mViewLine4.setVisibility(View.GONE);
                        mViewLine5.setVisibility(View.GONE);
                        mViewLine6.setVisibility(View.GONE);
                        break;
                    case 2:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        mViewLine3.setVisibility(View.GONE);
                        mViewLine4.setVisibility(View.GONE);
                        mViewLine5.setVisibility(View.GONE);
                        mViewLine6.setVisibility(View.GONE);
                        break;
                    case 3:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        mViewLine3.setVisibility(View.GONE);
                        mViewLine4.setVisibility(View.GONE);
                        mViewLine5.setVisibility(View.GONE);
                        break;
                    case 4:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        mViewLine3.setVisibility(View.GONE);
                        mViewLine4.setVisibility(View.GONE);
                        break;
                    case 5:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        mViewLine3.setVisibility(View.GONE);
                        break;
                    case 6:
                        mViewLine1.setVisibility(View.GONE);
                        mViewLine2.setVisibility(View.GONE);
                        break;

                }
            }
        }


        // New listeners are created on every onStart that gets a remote, each given this activity.
        // They replace the ones set on the previous visit.
        mTabCool.setOnClickListener(new CoolModeClickListener(this));
        mTabHeat.setOnClickListener(new HeatModeClickListener(this));
        mTabFan.setOnClickListener(new FanModeClickListener(this));
        mTabAi.setOnClickListener(new AiModeClickListener(this));
        mTempKnobSeekbar.setTempChangeListener(new TempKnobListener(this));
        mKnobSeekbar.setKnobChangeListener(new KnobUpDownListener(this));

    }
}
