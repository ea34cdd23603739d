/*
 * Lets the user try each candidate infrared code file for one air-conditioner brand, sending
 * power, temperature and cool or mode codes and recording which buttons worked. onCreate lists the
 * brand's JSON code files, or unpacks them from a bundled 7z asset when none are on disk.
 * showRemote parses the file at index into the code map and decides which code each of the four
 * pad buttons sends. click and nextRemote move through remoteList, while recordTestResult keeps
 * one RemoteTestState per file in finishRemotes and then saves the remote, moves on or shows the
 * no-data screen. The lifecycle overrides keep the native ad view's registration with the shared
 * NativeAdManager in step with the activity.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.nativead.NativeAd;
import com.hzy.lib7z.Z7Extractor;

import app.file.scan.ExtractCallback;
import app.file.scan.JsonFiles;
import app.util.CommandUtil;
import app.ads.consent.AdUnit;
import app.ads.consent.AdsManager;
import app.ads.consent.XorStringDecoder;
import lib.monetize.sdk.core.ads.event.AdEventDispatcher;
import lib.monetize.sdk.core.ads.model.AdHolder;
import lib.monetize.sdk.core.ads.model.AdWrapper;
import lib.monetize.sdk.core.ads.nativead.NativeAdCallback;
import ads.nativead.NativeAdManager;
import lib.monetize.sdk.core.ads.nativead.NativeAdSlot;
import lib.monetize.sdk.core.stats.EventLogger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bravorix.air.conditioner.remote.control.ac.R;
import app.ads.AdUnitIds;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import app.helper.SortHelper;
import app.model.RemoteTestState;
import app.ads.listeners.NativeAdLoadListener;
import app.remote.listener.TestAdViewListener;
import app.remote.listener.TestCoolToggleListener;
import app.remote.listener.TestPowerToggleListener;
import app.remote.listener.TestRemoteListListener;
import app.remote.listener.TestTpDownToggleListener;
import app.remote.listener.TestTpUpToggleListener;
import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;

import app.webview.FeedbackHelper;

@SuppressLint("NonConstantResourceId")
public class TestActivity extends BaseActivity {

    /**
     * Brand name from the "brand" intent extra, replaced by an empty string when absent. It is
     * used to list code files, build the asset name and name a newly saved remote.
     */
    public String brand;
    /**
     * The selected state works as an enabled flag: the previous branch of click ignores taps while
     * this view is not selected.
     */
    @BindView(R.id.iv_test_last) public ImageView mLast;
    /**
     * Its selected state is the enabled flag that nextRemote checks before advancing.
     */
    @BindView(R.id.iv_test_next) public ImageView mNext;
    /**
     * Shows "Remote" followed by the 1-based index. saveRemote appends this text to the brand when
     * it names a new remote.
     */
    @BindView(R.id.tv_test_name) public TextView mCurName;
    /**
     * Made visible by recordTestResult once a result has been recorded. Tapping it accepts the
     * current file through saveRemote.
     */
    @BindView(R.id.tv_test_skip) public TextView mSkip;
    @BindView(R.id.tv_test_power) public TextView mPower;
    @BindView(R.id.tv_test_temp_up) public TextView mTpUp;
    @BindView(R.id.tv_test_temp_down) public TextView mTpDown;
    @BindView(R.id.tv_test_cool) public TextView mCool;
    @BindView(R.id.tv_test_power_tip) public TextView mPowerText;
    @BindView(R.id.tv_test_temp_up_tip) public TextView mTpUpText;
    @BindView(R.id.tv_test_temp_down_tip) public TextView mTpDownText;
    @BindView(R.id.tv_test_cool_tip) public TextView mCoolText;
    @BindView(R.id.tv_test_feedback) public TextView mFeedback;
    @BindView(R.id.tv_test_tip1) public TextView mTip1;
    @BindView(R.id.tv_test_tip2) public TextView mTip2;
    @BindView(R.id.ad_test) public TestAdView mAdView;
    /**
     * These four marks are hidden by showRemote and shown again for a button whose stored result
     * is 0.
     */
    @BindView(R.id.iv_test_power_tested) public ImageView mPowerTested;
    @BindView(R.id.iv_test_tp_down_tested) public ImageView mTpDownTested;
    @BindView(R.id.iv_test_tp_up_tested) public ImageView mTpUpTested;
    @BindView(R.id.iv_test_cool_tested) public ImageView mCoolTested;
    /**
     * showNoData toggles between this pad and mGroupNoData.
     */
    @BindView(R.id.cl_test_pad) public ConstraintLayout mClTestPad;
    @BindView(R.id.group_test_no_data) public Group mGroupNoData;


    /**
     * Paths of the brand's code files. onCreate sets it when files are found, and the navigation
     * code reads its size, so it has to be set before any navigation.
     */
    public List<String> remoteList;
    /**
     * Zero-based position in remoteList. Moving past either end wraps around.
     */
    public int index = 0;
    /**
     * Makes the power button alternate between the on code and the off code on each press.
     */
    public boolean power_pressed = false;
    /**
     * Current temperature step. showRemote sets it from the file's range when both bounds are
     * present. In type 4 it is a relative step kept between -2 and 2.
     */
    public int degree = 26;

    /**
     * Map from key to code for the current file. showRemote replaces it for each file.
     */
    public ArrayMap<String, String> code = new ArrayMap<>();
    /**
     * Keys that are neither known function names nor contain a digit. showRemote takes them from
     * the front to fill buttons that lack a standard code.
     */
    public List<String> codeKeys = new ArrayList<>();
    public String currentPath = "";

    /**
     * Codes for the current file. showRemote resets them to empty strings, and an empty value
     * means the button has no dedicated code.
     */
    public String power_on_code, power_off_code, up_code, down_code, cool_code, mode_code, min_degree_code, max_degree_code;

    /**
     * The value -1 means the file gives no range. In types 1 to 3 the temperature buttons then
     * send nothing, though they still open the dialog.
     */
    public int min_degree, max_degree;

    /**
     * Results per file path. Lookups use contains and indexOf, so matching depends on how
     * RemoteTestState defines equals.
     */
    public final List<RemoteTestState> finishRemotes = new ArrayList<>();
    /**
     * Set when the first manual result for a file is recorded. While it is set, a later result can
     * move on once two buttons have been answered.
     */
    public boolean isRemoveTest = false;

    /**
     * Mode index from 1 to 4. The cool button cycles it when the mode code holds no digit, and it
     * selects how the temperature keys are looked up.
     */
    public int type = 1;

    /**
     * Handles every button on the test screen. Each pad button sends a code and then opens a
     * TestDialog built with a listener for that button, so the user can report whether it worked.
     */
    @OnClick({R.id.iv_test_back, R.id.iv_test_next, R.id.iv_test_last, R.id.tv_test_skip, R.id.tv_test_power, R.id.tv_test_feedback,
            R.id.tv_test_temp_up, R.id.tv_test_temp_down, R.id.tv_test_cool})
    @SuppressLint("")
    public void click(View v){
        switch (v.getId()){
            case R.id.iv_test_back:
                    onBackPressed();
                break;

            case R.id.iv_test_next:
                nextRemote();
                break;

            case R.id.iv_test_last:
                // Ignores the tap while back navigation is disabled or the list is empty.
                if (!mLast.isSelected() || remoteList.size() <= 0){
                    return;
                }
                // With one file there is nothing to go back to. The tap disables back and brings
                // back the pad that showNoData(true) hid.
                if (remoteList.size() == 1){
                    mLast.setSelected(false);
                    showNoData(false);
                }
                else {
                    // After stepping back there is always a file ahead, so next is enabled again.
                    mNext.setSelected(true);
                    index--;
                    // Wraps from the first file to the last. For example, with 3 files and index 0
                    // the index becomes -1, is reset to 2, and the label reads "Remote3".
                    if (index >= remoteList.size() || index < 0){
                        index = remoteList.size() - 1;
                    }
                    showNoData(false);
                    showRemote(remoteList.get(index));
                    mCurName.setText("Remote" + (index + 1));
                }
                vibrate(50);
                break;

            case R.id.tv_test_skip:
                // Accepts the current file without recording further results.
                saveRemote();
                break;

            case R.id.tv_test_power:
                vibrate(50);
                // A second press sends the off code, or the on code when the file has only one
                // power code, for example a lone POWER key.
                if (power_pressed){
                    power_pressed = false;
                    if (!TextUtils.isEmpty(power_off_code)){
                        CommandUtil.sendCode(this, power_off_code);
                    }
                    else if (!TextUtils.isEmpty(power_on_code)){
                        CommandUtil.sendCode(this, power_on_code);
                    }
                }
                else {
                    power_pressed = true;
                    if (!TextUtils.isEmpty(power_on_code)){
                        CommandUtil.sendCode(this, power_on_code);
                    }
                }
                // Asks the user whether power worked. The empty tag is only used by the fragment
                // manager.
                TestDialog.newInstance(new TestPowerToggleListener(this))
                        .show(getSupportFragmentManager(), "");
                break;

            case R.id.tv_test_temp_up:
                vibrate(50);
                // A dedicated up code is sent only when the map is non-empty. Otherwise the degree
                // is stepped and the code stored for the new degree is looked up.
                if (!TextUtils.isEmpty(up_code) && code.size() > 0){
                    CommandUtil.sendCode(this, up_code);
                }else {
                    // Type 4 steps a relative level with an upper limit of 2.
                    if (type == 4){
                        if (degree < 2){
                            degree++;
                            if (code.containsKey("") && degree == 0) {
                                CommandUtil.sendCode(this, code.get(""));
                            } else if (code.containsKey(degree + "")) {
                                CommandUtil.sendCode(this, code.get(degree + ""));
                            }
                        }
                    }
                    else if (type == 1){
                        // Without a known range no code is sent and degree stays as it is.
                        if (max_degree == -1){

                        }
                        else if (degree < max_degree){
                            // Raises degree before the lookup, so the code sent matches the new
                            // temperature. No code is sent if the file has no entry for it.
                            degree++;

                            if (type == 1 && code.containsKey("" + degree + "" + 1)){
                                CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                            }
                        }
                    }
                    else if (type == 2){
                        if (max_degree == -1){

                        }
                        else if (degree < max_degree){
                            degree++;

                                if (code.containsKey("" + degree + "" + 1)) {
                                    CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                                }

                        }
                    }
                    else if (type == 3){
                        if (max_degree == -1){

                        }
                        else if (degree < max_degree){
                            degree++;
                            if (code.containsKey("" + degree + "" + 1)){
                                CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                            }
                        }
                    }
                }
                // Asks the user whether temperature up worked.
                TestDialog.newInstance(new TestTpUpToggleListener(this))
                        .show(getSupportFragmentManager(), "");
                break;

            case R.id.tv_test_temp_down:
                vibrate(50);
                // Mirrors temperature up: uses the dedicated down code when there is one,
                // otherwise lowers degree and looks up the code for the new value.
                if (!TextUtils.isEmpty(down_code) && code.size() > 0){
                    CommandUtil.sendCode(this, down_code);
                }else {
                    if (type == 4){
                        // Type 4 steps down with a lower limit of -2.
                        if (degree > -2){
                            degree--;
                            if (code.containsKey("") && degree == 0) {
                                CommandUtil.sendCode(this, code.get(""));
                            } else if (code.containsKey(degree + "")) {
                                CommandUtil.sendCode(this, code.get(degree + ""));
                            }
                        }
                    }
                    else if (type == 1){
                        // In types 1 to 3 degree never drops below min_degree, and nothing is sent
                        // while min_degree is -1.
                        if (min_degree == -1){

                        }
                        else if (degree > min_degree){
                            degree--;
                            if (code.containsKey("" + degree + "" + 1)){
                                CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                            }
                        }
                    }
                    else if (type == 2){
                        if (min_degree == -1){

                        }
                        else if (degree > min_degree){
                            degree--;
                            if (code.containsKey("" + degree + "" + 1)) {
                                CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                            }
                        }
                    }
                    else if (type == 3){
                        if (min_degree == -1){

                        }
                        else if (degree > min_degree){
                            degree--;
                            if (code.containsKey("" + degree + "" + 1)) {
                                CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                            }
                        }
                    }
                }
                // Asks the user whether temperature down worked.
                TestDialog.newInstance(new TestTpDownToggleListener(this))
                        .show(getSupportFragmentManager(), "");
                break;

            case R.id.tv_test_cool:
                vibrate(50);
                // A cool code wins. Failing that, the mode code is used.
                if (!TextUtils.isEmpty(cool_code)){
                    CommandUtil.sendCode(this, cool_code);
                }else if (!TextUtils.isEmpty(mode_code)){
                    if (!TextUtils.isEmpty(mode_code)){
                        // A mode value that contains a digit is sent as a code directly. Otherwise
                        // nothing is sent for it: only the local type changes, and
                        // adjustTemperature(true) resends the current degree for the new type.
                        if (SortHelper.containsDigit(mode_code)){
                            CommandUtil.sendCode(this, mode_code);
                        }
                        else {
                            //need modify type
                            if (type == 1){
                                if (mode_code.contains("")){
                                    type = 2;
                                }
                                else if (mode_code.contains("")){
                                    type = 3;
                                }
                                else if (mode_code.contains("")){
                                    type = 4;
                                }
                            }
                            else if (type == 2){
                                if (mode_code.contains("")){
                                    type = 3;
                                }
                                else if (mode_code.contains("")){
                                    type = 4;
                                }
                                else if (mode_code.contains("")){
                                    type = 1;
                                }
                            }
                            else if (type == 3){
                                if (mode_code.contains("")){
                                    type = 4;
                                }
                                else if (mode_code.contains("")){
                                    type = 1;
                                }
                                else if (mode_code.contains("")){
                                    type = 2;
                                }
                            }
                            else if (type == 4){
                                if (mode_code.contains("")){
                                    type = 1;
                                }
                                else if (mode_code.contains("")){
                                    type = 2;
                                }
                                else if (mode_code.contains("")){
                                    type = 3;
                                }
                            }

                            // resend the current temperature in the new mode
                            adjustTemperature(true);
                        }
                    }
                }
                // Asks the user whether cool or mode worked.
                TestDialog.newInstance(new TestCoolToggleListener(this))
                        .show(getSupportFragmentManager(), "");
                break;

            case R.id.tv_test_feedback:
                // Logs the click first, then opens feedback tagged with the app name.
                EventLogger.log("test_remote_feedback_click");
                FeedbackHelper.sendFeedback(this, getString(R.string.app_name));
                break;
        }
    }


    /**
     * Advances to the next file, wrapping to the first. For example, with 3 files and index 2 the
     * index becomes 3, is reset to 0, and the label reads "Remote1".
     */
    @SuppressLint("")
    public final void nextRemote() {
        // Ignores the call while next is disabled or the list is empty. recordTestResult relies on
        // this, so an auto-advance does nothing when next is off.
        if (!mNext.isSelected() || remoteList.size() <= 0){
            return;
        }
        vibrate(50);
        // After moving forward there is always a file behind, so back is enabled.
        mLast.setSelected(true);
        index++;
        if (index >= remoteList.size()){
            index = 0;
        }
        // Restores the pad in case the no-data screen was showing.
        showNoData(false);
        showRemote(remoteList.get(index));
        mCurName.setText("Remote" + (index + 1));
    }

    /**
     * Loads one code file, sorts its keys into the button code fields and resets the pad, then
     * restores any results already recorded for that path. An empty path returns early and leaves
     * the previous file's state in place.
     */
    public final void showRemote(String remotePath){
        if (TextUtils.isEmpty(remotePath)){
            return;
        }
        currentPath = remotePath;
        // Clears the old map before it is replaced by the parsed one.
        code.clear();
        code = CommandUtil.parseCodes(remotePath);

        RemoteBean remoteBean = SortHelper.currentRemote;
        List<String> otherKeys = new ArrayList<>();
        // Collects the spare keys: those that match no function name case-insensitively and
        // contain no digit.
        for (String key : code.keySet()){
            if ("mode".equalsIgnoreCase(key)
                    || "power_on".equalsIgnoreCase(key)
                    || "power_off".equalsIgnoreCase(key)
                    || "power".equalsIgnoreCase(key)
                    || "cool".equalsIgnoreCase(key)
                    || "".equalsIgnoreCase(key)
                    || "down".equalsIgnoreCase(key)
                    || "degree_type".equalsIgnoreCase(key)
                    || "min_degree".equalsIgnoreCase(key)
                    || "max_degree".equalsIgnoreCase(key)
                    || "max_fan_power".equalsIgnoreCase(key)
                    || SortHelper.containsDigit(key)){

            }
            else {
                otherKeys.add(key);
            }
        }
        codeKeys = otherKeys;

        // Resets every code and the range, so values from the previous file cannot leak into this
        // one.
        power_on_code = "";
        power_off_code = "";
        cool_code = "";
        mode_code = "";
        min_degree_code = "";
        max_degree_code = "";
        up_code = "";
        down_code = "";
        min_degree = -1;
        max_degree = -1;

        // The pad reset below runs only when the file yields at least one code. An empty map
        // leaves the previous button state on screen.
        if (code.size() > 0){
            // Each key is checked against every known name. When several keys feed one field, such
            // as POWER_OFF_1 and POWER_OFF_2, the one iterated last wins.
            for (String key: code.keySet()){
                if ("POWER".equalsIgnoreCase(key) || "POWER_ON".equalsIgnoreCase(key)){
                    power_on_code = code.get(key);
                }
                if ("POWER_OFF".equalsIgnoreCase(key) || "POWER_OFF_1".equalsIgnoreCase(key) || "POWER_OFF_2".equalsIgnoreCase(key)){
                    power_off_code = code.get(key);
                }
                if ("COOL".equalsIgnoreCase(key)){
                    cool_code = code.get(key);
                }
                if ("MODE".equalsIgnoreCase(key)){
                    mode_code = code.get(key);
                }
                if ("MIN_DEGREE".equalsIgnoreCase(key)){
                    min_degree_code = code.get(key);
                }
                if ("MAX_DEGREE".equalsIgnoreCase(key)){
                    max_degree_code = code.get(key);
                }
                if ("".equalsIgnoreCase(key)){
                    up_code = code.get(key);
                }
                if ("DOWN".equalsIgnoreCase(key)){
                    down_code = code.get(key);
                }
            }

            // The range and starting degree are set only when both bounds are present.
            // Integer.parseInt throws NumberFormatException if either value is not a whole number.
            if (!TextUtils.isEmpty(min_degree_code) && !TextUtils.isEmpty(max_degree_code)){
                min_degree = Integer.parseInt(min_degree_code);
                max_degree = Integer.parseInt(max_degree_code);

                // Chooses the starting degree. For min 16 and max 30 it is 20. For min 17 and max
                // 19 it is 18. For min equal to max it is min.
                if (max_degree > 20){
                    degree = 20;
                }
                else if (max_degree > min_degree){
                    degree = min_degree + 1;
                }
                else {
                    degree = min_degree;
                }
            }

            // Returns every pad button to its untested look before per-file labels and stored
            // results are applied.
            mTip1.setText(getString(R.string.test_tip1_1));
            Typeface typeface = Typeface.createFromAsset(getAssets(), "noto_sans_medium.ttf");
            mPower.setTypeface(typeface);mCool.setTypeface(typeface);mTpDown.setTypeface(typeface);mTpUp.setTypeface(typeface);
            mPowerTested.setVisibility(View.GONE);
            mPower.setText("");
            mPower.setBackgroundResource(R.drawable.selector_test_power);
            mPower.setSelected(false);
            mPower.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text));
            mPowerText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip));

            mCoolTested.setVisibility(View.GONE);
            mCool.setText("");
            mCool.setBackgroundResource(R.drawable.selector_test_cool);
            mCool.setSelected(false);
            mCool.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text));
            mCoolText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip));

            mTpDownTested.setVisibility(View.GONE);
            mTpDown.setText("");
            mTpDown.setBackgroundResource(R.drawable.selector_test_temp_down);
            mTpDown.setSelected(false);
            mTpDown.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text));
            mTpDownText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip));

            mTpUpTested.setVisibility(View.GONE);
            mTpUp.setText("");
            mTpUp.setBackgroundResource(R.drawable.selector_test_temp_up);
            mTpUp.setSelected(false);
            mTpUp.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text));
            mTpUpText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip));

            // With no power code, the button takes the first remaining spare key: it shows the key
            // as its label and sends that key's code as power_on_code. The key is removed so the
            // next button takes a different one.
            if (TextUtils.isEmpty(power_on_code) && TextUtils.isEmpty(power_off_code)){
                mPower.setBackgroundResource(R.drawable.selector_test_btn_default);
                mPowerText.setText("");
                if (codeKeys.size() > 0){
                    String otherKey = codeKeys.get(0);
                    mPower.setText(otherKey);
                    mPowerText.setText(capitalize(otherKey));
                    power_on_code = code.get(otherKey);
                    codeKeys.remove(0);
                }
                Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "noto_sans_bold.ttf");
                mPower.setTypeface(boldTypeface);
            }
            else {
                mPowerText.setText("Power");
            }

            // Temperature up falls back to a spare key only when there is neither an up code nor a
            // mode code, because a mode code lets degree-based lookups work.
            if (TextUtils.isEmpty(up_code) && TextUtils.isEmpty(mode_code)){
                mTpUp.setBackgroundResource(R.drawable.selector_test_btn_default);
                mTpUpText.setText("");

                if (codeKeys.size() > 0){
                    String otherKey = codeKeys.get(0);
                    mTpUp.setText(otherKey);
                    mTpUpText.setText(capitalize(otherKey));
                    up_code = code.get(otherKey);
                    codeKeys.remove(0);
                }
                Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "noto_sans_bold.ttf");
                mTpUp.setTypeface(boldTypeface);
            }
            else {
                mTpUpText.setText("Temp+");
            }

            // Same fallback for temperature down. Spare keys are used up in the order power, up,
            // down, cool, so a file with two spare keys leaves down and cool with blank labels.
            if (TextUtils.isEmpty(down_code) && TextUtils.isEmpty(mode_code)){
                mTpDown.setBackgroundResource(R.drawable.selector_test_btn_default);
                mTpDownText.setText("");

                if (codeKeys.size() > 0){
                    String otherKey = codeKeys.get(0);
                    mTpDown.setText(otherKey);
                    mTpDownText.setText(capitalize(otherKey));
                    down_code = code.get(otherKey);
                    codeKeys.remove(0);
                }

                Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "noto_sans_bold.ttf");
                mTpDown.setTypeface(boldTypeface);

            }
            else {
                mTpDownText.setText("Temp-");
            }

            // With neither a cool code nor a mode code, a spare key's code is stored in mode_code,
            // so the cool branch of click sends it or cycles type.
            if (TextUtils.isEmpty(cool_code)){
                if (TextUtils.isEmpty(mode_code)){
                    mCool.setBackgroundResource(R.drawable.selector_test_btn_default);
                    mCoolText.setText("");

                    if (codeKeys.size() > 0){
                        String otherKey = codeKeys.get(0);
                        mCool.setText(otherKey);
                        mCoolText.setText(capitalize(otherKey));
                        mode_code = code.get(otherKey);
                        codeKeys.remove(0);
                    }

                    Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "noto_sans_bold.ttf");
                    mCool.setTypeface(boldTypeface);

                }else {
                    // With a mode code, the entry built from min_degree_code replaces mode_code
                    // and the button is labelled Cool. If there is no such entry, the button is
                    // labelled MODE.
                    String key = "" + min_degree_code + "" + 1;
                    if (code.containsKey(key)){
                        mode_code = code.get(key);
                        mCoolText.setText("Cool");
                    }else {
                        mCool.setBackgroundResource(R.drawable.selector_test_btn_default);
                        mCool.setText("MODE");
                        mCoolText.setText("Mode");

                        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "noto_sans_bold.ttf");
                        mCool.setTypeface(boldTypeface);
                    }
                }

            }

            // restore the results already recorded for this remote
            for (RemoteTestState remoteTestState : finishRemotes){
                // Stored results are applied per button: 0 shows the tested mark, and 1 selects
                // the button, changes its colours and switches the tip. Only the first state with
                // a matching path is used.
                if (remoteTestState.path.equalsIgnoreCase(currentPath)){
                    if (remoteTestState.powerResult == 0){
                        mPowerTested.setVisibility(View.VISIBLE);
                    }
                    else if (remoteTestState.powerResult == 1){
                        mTip1.setText(getString(R.string.test_tip1_2));
                        mPower.setSelected(true);
                        mPower.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text_selected));
                        mPowerText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip_selected));
                    }

                    if (remoteTestState.coolResult == 0){
                        mCoolTested.setVisibility(View.VISIBLE);
                    }
                    else if (remoteTestState.coolResult == 1){
                        mTip1.setText(getString(R.string.test_tip1_2));
                        mCool.setSelected(true);
                        mCool.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text_selected));
                        mCoolText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip_selected));
                    }

                    if (remoteTestState.tempDownResult == 0){
                        mTpDownTested.setVisibility(View.VISIBLE);
                    }
                    else if (remoteTestState.tempDownResult == 1){
                        mTip1.setText(getString(R.string.test_tip1_2));
                        mTpDown.setSelected(true);
                        mTpDown.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text_selected));
                        mTpDownText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip_selected));
                    }

                    if (remoteTestState.tempUpResult == 0){
                        mTpUpTested.setVisibility(View.VISIBLE);
                    }
                    else if (remoteTestState.tempUpResult == 1){
                        mTip1.setText(getString(R.string.test_tip1_2));
                        mTpUp.setSelected(true);
                        mTpUp.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_text_selected));
                        mTpUpText.setTextColor(ContextCompat.getColor(this, R.color.placeholder_test_tip_selected));
                    }

                    break;
                }
            }

        }
    }

    /**
     * Repeats the temperature-up logic. With preview true it never sends up_code and never changes
     * degree; it only resends the code for the current degree under the current type. Even in
     * preview nothing is sent at the upper bound, for example when degree already equals
     * max_degree.
     */
    public final void adjustTemperature(boolean preview) {
        if (!preview && !TextUtils.isEmpty(up_code) && code.size() > 0) {
            CommandUtil.sendCode(this, up_code);
        } else {
            if (type == 4){
                if (degree < 2){
                    if (!preview) {
                        // Only a real press moves the degree. A preview keeps it, so a mode change
                        // does not also change the temperature.
                        degree++;
                    }
                    if (code.containsKey("") && degree == 0) {
                        CommandUtil.sendCode(this, code.get(""));
                    } else if (code.containsKey(degree + "")) {
                        CommandUtil.sendCode(this, code.get(degree + ""));
                    }
                }
            }
            else if (type == 1){
                if (max_degree == -1){

                }
                else if (degree < max_degree){
                    if (!preview) {
                        degree++;
                    }

                    if (type == 1 && code.containsKey("" + degree + "" + 1)){
                        CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                    }
                }
            }
            else if (type == 2){
                if (max_degree == -1){

                }
                else if (degree < max_degree){
                    if (!preview) {
                        degree++;
                    }

                    if (code.containsKey("" + degree + "" + 1)) {
                        CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                    }
                }
            }
            else if (type == 3){
                if (max_degree == -1){

                }
                else if (degree < max_degree){
                    if (!preview) {
                        degree++;
                    }
                    if (code.containsKey("" + degree + "" + 1)){
                        CommandUtil.sendCode(this, code.get("" + degree + "" + 1));
                    }
                }
            }
        }
    }

    /**
     * Uppercases the first character and lowercases the rest, so "FAN_SPEED" becomes "Fan_speed"
     * and "x" becomes "X". Null or empty input gives an empty string.
     */
    public final String capitalize(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return text.length() > 1 ? text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase() : text.toUpperCase();
    }

    /**
     * Stores one button result for the current file and decides what happens next. The code
     * parameter picks the field to copy: 1 power, 2 cool, 3 temperature down, 4 temperature up.
     * Results count 1 as working, 0 as failing and -1 as unanswered. With auto false, the tip text
     * changes to the second message.
     */
    public final void recordTestResult(RemoteTestState remoteTestState, int code, boolean auto) {
        if (!mSkip.isShown()) {
            mSkip.setVisibility(View.VISIBLE);
        }

        // A later result for a known file copies only the field selected by code into the stored
        // state, so earlier answers are kept.
        if (finishRemotes.contains(remoteTestState)) {
            RemoteTestState state = finishRemotes.get(finishRemotes.indexOf(remoteTestState));
            switch (code) {
                case 1: state.powerResult = remoteTestState.powerResult; break;

                case 2: state.coolResult = remoteTestState.coolResult; break;

                case 3: state.tempDownResult = remoteTestState.tempDownResult; break;
                case 4: state.tempUpResult = remoteTestState.tempUpResult; break;
            }

            // Removes the stored entry that equals the argument and appends the merged state to
            // the end of the list.
            finishRemotes.remove(remoteTestState);
            finishRemotes.add(state);

            if (!auto) {
                mTip1.setText(getString(R.string.test_tip1_2));
            }

            // two working buttons accept the remote, three failing ones move on
            int total = 0;
            // For example, power 1 and cool 1 give a total of 2 and the file is saved. Power, cool
            // and down all 0 give fail 3, and the screen moves on.
            if (state.powerResult == 1) {
                total++;
            }
            if (state.coolResult == 1) {
                total++;
            }
            if (state.tempDownResult == 1) {
                total++;
            }
            if (state.tempUpResult == 1) {
                total++;
            }

            if (total >= 2) {
                saveRemote();
            } else {
                int fail = 0;
                if (state.powerResult == 0) {
                    fail++;
                }
                if (state.coolResult == 0) {
                    fail++;
                }
                if (state.tempDownResult == 0) {
                    fail++;
                }
                if (state.tempUpResult == 0) {
                    fail++;
                }

                if (fail >= 3) {
                    // On the last file the no-data screen is shown instead of wrapping to the
                    // first file.
                    if (index == remoteList.size() - 1) {
                        showNoData(true);
                    } else {
                        nextRemote();
                    }
                } else {
                    // After a manual first result, the screen moves on once at least two buttons
                    // have any answer. The flag is then cleared so this happens only once.
                    if (isRemoveTest) {
                        int remain = 0;
                        if (state.powerResult != -1) {
                            remain++;
                        }
                        if (state.coolResult != -1) {
                            remain++;
                        }
                        if (state.tempDownResult != -1) {
                            remain++;
                        }
                        if (state.tempUpResult != -1) {
                            remain++;
                        }

                        if (remain >= 2) {
                            // With a single file, index is always the last, so this goes to
                            // nextRemote. nextRemote returns early there because next is never
                            // enabled for one file.
                            if (remoteList.size() > 1 && index == remoteList.size() - 1) {
                                showNoData(true);
                            } else {
                                nextRemote();
                            }
                            isRemoveTest = false;
                        }
                    }
                }
            }
        } else {
            // First result for this file.
            finishRemotes.add(remoteTestState);
            if (auto) {
                // An auto result moves on at once. On the last file the no-data screen is shown
                // only when there are several files, so a single file stays on the pad.
                if (index == remoteList.size() - 1) {
                    if (remoteList.size() > 1) {
                        showNoData(true);
                    }
                } else {
                    nextRemote();
                }
            } else {
                // A first manual result arms isRemoveTest, so a second answer can move on even
                // without two working buttons.
                isRemoveTest = true;
                mTip1.setText(getString(R.string.test_tip1_2));
            }
        }
    }

    /**
     * INVISIBLE keeps the pad's layout space while the no-data group is shown. With one file, back
     * is enabled so the previous branch of click can bring the pad back.
     */
    public final void showNoData(boolean show) {
        if (show){
            mClTestPad.setVisibility(View.INVISIBLE);
            mGroupNoData.setVisibility(View.VISIBLE);
            if (remoteList.size() == 1){
                mLast.setSelected(true);
            }
        }
        else {
            mClTestPad.setVisibility(View.VISIBLE);
            mGroupNoData.setVisibility(View.GONE);
        }
    }
    /**
     * Accepts the current file. If a remote is already current, only its path changes and the
     * stored rows with its createTime are updated before returning. Otherwise a new remote is
     * created, saved and opened.
     */
    public final void saveRemote() {
        if (SortHelper.getCurrentRemote() != null) {
            RemoteBean remoteBean = SortHelper.getCurrentRemote();
            remoteBean.setPath(currentPath);
            SortHelper.setCurrentRemote(remoteBean);
            remoteBean.updateAll("createTime=?", remoteBean.getCreateTime());
            SortHelper.setCurrentRemote(remoteBean);
            onBackPressed();
        } else {
            // The id is the current time in milliseconds, and the name is the brand plus the
            // screen label. For example, "gree" with "Remote2" gives "Gree Remote2", while a
            // one-letter brand keeps its case.
            String id = String.valueOf(System.currentTimeMillis());
            String name = brand;
            if (name.length() > 1) {
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
            }
            name += " " + mCurName.getText().toString();
            // Picks a picture number from 1 to 6 inclusive.
            int pic = new Random().nextInt(6) + 1;
            RemoteBean remoteBean = new RemoteBean(id, name, pic, brand, currentPath);
            remoteBean.save();
            SortHelper.setCurrentRemote(remoteBean);
            startActivity(new Intent(this, RemoteActivity.class));
            // Reports result code 2 to the caller before closing, while RemoteActivity is started
            // for the new remote.
            setResult(2);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding has to happen before any view field is touched, and showRemote below uses them.
        ButterKnife.bind(this);

        brand = getIntent().getStringExtra("brand");
        if (brand == null){
            brand = "";
        }

        List<String> paths = new ArrayList<>();
        // Starts with an empty list, so the size checks below also work when the brand has no
        // files.
        if (JsonFiles.listJsonFiles(brand).size() > 0){
            paths = JsonFiles.listJsonFiles(brand);
        }

        if (paths.size() > 0){
            remoteList = paths;
            index = 0;
            mCurName.setText("Remote" + (index + 1));
            showRemote(remoteList.get(0));
            showNoData(false);
            // Next is enabled only when there is a second file to move to.
            if (remoteList.size() > 1){
                mNext.setSelected(true);
            }

        }else {
            // The listener receives the file list either directly or after extraction. It is built
            // with this activity.
            TestRemoteListListener listListener = new TestRemoteListListener(this);
            File file = new File(CommandUtil.brandsDir, brand);
            if (file.exists() && JsonFiles.listJsonFiles(brand).size() > 0) {
                listListener.onRemotesLoaded(JsonFiles.listJsonFiles(brand));
            } else {
                // unpack the brand's remotes from the bundled 7z asset
                String assetName = "brands_item/" + brand.toLowerCase() + "";
                // Extracts into CommandUtil.brandsDir. The callback is given the brand's directory
                // and the listener, so the list can be read after unpacking.
                Z7Extractor.extractAsset(getAssets(), assetName, CommandUtil.brandsDir, new ExtractCallback(file, listListener));
            }
        }

        // Loads a native ad into the test page view under a placement label, with a listener built
        // with this activity.
        mAdView.loadAd(this, AdUnitIds.exitNativeId, "NavLarge_TestPage",  new TestAdViewListener(this));

        EventLogger.log("test_remote_display");
    }

    /**
     * Releases the native ad registered under the view's tag. Entries are removed from the
     * manager's loading and holder maps while holding the manager's lock. The tag is marked with
     * state 3, where onPause sets 2 and onResume sets 1, and the view is unregistered.
     * super.onDestroy runs last, so the bound view is still available during cleanup.
     */
    @Override
    public void onDestroy() {
        ViewGroup adView = mAdView;
        if (adView != null) {
            NativeAdManager manager = NativeAdManager.instance;
            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (adView.getTag() != null) {
                String tag = adView.getTag().toString();
                synchronized (manager) {
                    manager.loadingTags.remove(tag);
                }
                AdHolder holder;
                synchronized (manager) {
                    holder = manager.holders.remove(tag);
                }
                NativeAdSlot slot = (NativeAdSlot) holder;
                manager.setViewState(tag, 3);
                manager.unregisterView(adView);
                if (slot != null) {
                    NativeAd ad = (NativeAd) manager.getAd(slot.unit, tag);
                    manager.resetRequest(tag);
                    // When ads are reused, the ad is destroyed and the unit's cache, load,
                    // listener and binding are cleared only if no other view is using the unit.
                    // Otherwise the cached ad is always dropped and destroyed.
                    if (manager.getConfig().reuseAds) {
                        // a shared ad is only released when no other view uses it
                        if (!manager.isInUse(slot.unit)) {
                            if (ad != null) {
                                ad.destroy();
                            }
                            manager.adCache.remove(slot.unit);
                            manager.cancelLoad(slot.unit);
                            manager.removeListener(slot.unit, tag);
                            manager.unbind(slot.unit, tag);
                            AdUnit unit = slot.unit;
                            synchronized (manager) {
                                manager.activeUnits.remove(unit);
                            }
                        }
                    } else {
                        manager.adCache.remove(slot.unit);
                        if (ad != null) {
                            ad.destroy();
                        }
                        manager.removeListener(slot.unit, tag);
                        manager.unbind(slot.unit, tag);
                    }
                    // The unit and slot are cleared and the tag leaves the displayed set whichever
                    // branch ran. pendingIndex is reset before the view's event is dispatched.
                    manager.clearUnit(slot.unit);
                    slot.release();
                    synchronized (manager) {
                        manager.displayedTags.remove(tag);
                    }
                    manager.pendingIndex = -1;
                    AdEventDispatcher.INSTANCE.dispatch(adView);
                }
            }
            // Also destroys the ad object held by the view itself.
            NativeAd nativeAd = mAdView.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Marks the tag with state 2 and detaches the unit from it. With ad reuse, a load state stored
     * as FALSE for the unit is removed first. super.onPause runs before this cleanup.
     */
    @Override
    public void onPause() {
        super.onPause();
        ViewGroup adView = mAdView;
        if (adView != null) {
            NativeAdManager manager = NativeAdManager.instance;
            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (adView.getTag() != null) {
                String tag = adView.getTag().toString();
                AdWrapper wrapper = (NativeAdSlot) manager.getSlot(tag);
                manager.setViewState(tag, 2);
                if (wrapper != null) {
                    if (manager.getConfig().reuseAds && manager.loadStates.get(wrapper.unit) != null
                            && Boolean.FALSE.equals(manager.loadStates.get(wrapper.unit))) {
                        manager.loadStates.remove(wrapper.unit);
                    }
                    manager.detach(wrapper.unit, tag);
                    manager.pendingIndex = -1;
                }
            }
        }
    }

    /**
     * Checks the ads settings, marks the tag with state 1 and attaches the view to the manager
     * again. With ad reuse, a slot owned by another tag is taken over here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewGroup adView = mAdView;
        if (adView != null) {
            NativeAdManager manager = NativeAdManager.instance;
            XorStringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdsManager adsManager = AdsManager.instance;
            adsManager.checkSettings();
            if (adView.getTag() != null) {
                String tag = adView.getTag().toString();
                manager.setViewState(tag, 1);
                manager.attachView(adView, tag);
                if (manager.getConfig().reuseAds) {
                    NativeAdSlot slot = (NativeAdSlot) manager.getSlot(tag);
                    if (slot != null) {
                        // Points the slot at this view through a WeakReference, so the slot does
                        // not keep the view from being garbage collected.
                        slot.viewRef = new WeakReference<>(adView);
                        if (!tag.equals(manager.getOwnerTag(slot.unit))) {
                            String ownerTag = manager.getOwnerTag(slot.unit);
                            long elapsed = System.currentTimeMillis() - slot.unit.loadedAt;
                            long expireMillis = manager.getConfig().expireMillis;
                            // an ad that is still fresh, or reusable, counts as cached
                            boolean cached;
                            // An ad counts as cached while it is newer than expireMillis. An older
                            // ad still counts when its status is 1 and canReuse accepts the slot.
                            // For example, with expireMillis 60000, an ad loaded 90000 ms ago
                            // whose status is not 1 is not cached.
                            if (elapsed >= expireMillis && (manager.getStatus(slot.unit, tag) != 1 || !manager.canReuse(slot))) {
                                cached = false;
                            } else {
                                cached = true;
                            }
                            // Makes this tag's callback the manager's current one before any load.
                            if (manager.getCurrentCallback() != manager.getCallback(tag)) {
                                manager.setCurrentCallback((NativeAdCallback) manager.getCallback(tag));
                            }
                            if (tag.equals(ownerTag)) {
                                if (manager.getStatus(slot.unit, tag) == 0) {
                                    return;
                                }
                                if (!cached) {
                                    if (manager.getCallback(tag) != null && manager.getStatus(slot.unit, tag) == 1) {
                                        XorStringDecoder.decode(new byte[]{}, new byte[]{});
                                        AdUnit unit = slot.unit;
                                        if (manager.readyAds.get(unit) == null) {
                                            manager.resetRequest(tag);
                                            manager.loadAd(adsManager.getContext(), slot, (NativeAdCallback) manager.getCallback(tag));
                                        }
                                        NativeAd ad = (NativeAd) manager.getAd(slot.unit, tag);
                                        NativeAdLoadListener adListener = (NativeAdLoadListener) manager.getCallback(tag);
                                        if (ad != null) {
                                            TestAdView.applyNativeAd(adListener.adView, ad);
                                            adListener.adView.mediaView.setBackground(null);
                                            TestAdView testAdView = adListener.adView;
                                            testAdView.adLoaded = true;
                                        }
                                        AdEventDispatcher.INSTANCE.dispatch(adView);
                                        manager.markDisplayed(adView);
                                    }
                                    return;
                                }
                            }
                            // Detaches the unit from this tag and flags the slot with the cached
                            // result and as reloading. It then requests an ad for this view with
                            // the tag's callback.
                            manager.detach(slot.unit, tag);
                            slot.cached = cached;
                            slot.reloading = true;
                            manager.requestAd(adsManager.getContext(), slot, (NativeAdCallback) manager.getCallback(tag));
                        }
                    }
                }
            }
        }
    }


}
