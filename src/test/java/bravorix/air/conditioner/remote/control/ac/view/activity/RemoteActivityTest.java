/*
 * Exercises RemoteActivity against a saved remote whose code set is a JSON file written to the
 * app's files directory. Each key code starts with a frequency derived from the key name.
 * ShadowConsumerIrManager records the frequency of every transmit, so the order of sent keys reads
 * back as a list of integers. Before each test, saveARemote stores the RemoteBean through LitePal,
 * makes it the current remote and acquires the shared RemoteController. Tests then open the
 * activity, drive its views or listeners directly, and check what was sent, what the screen shows
 * and what LitePal holds.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.dialog.listeners.RatingDialog;
import app.helper.ItemCache;
import app.helper.SortHelper;
import app.ir.remote.RemoteController;
import app.remote.listener.WindSeekBarListener;
import app.remote.listener.WindTouchListener;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import testing.AppState;
import testing.ShadowConsumerIrManager;

/**
 * The shadow stands in for the platform IR service, so transmits are recorded in its static
 * frequencies list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteActivityTest {
    /**
     * Keys present in the code set. A control whose key is absent, such as the auto button, is
     * expected to be dimmed.
     */
    static final String[] KEYS = {"POWER", "POWER_OFF", "COOL", "HEAT", "DOWN", "SWING", "WF1", "WF2", "WF3", "AI0", "TIMER", "SLEEP"};
    RemoteBean remote;

    /** The code of key: its own frequency, so each send can be told apart. */
    static String code(String key) {
        // The frequency is 30000 plus the hash remainder by 9000, made non-negative, so it lies in
        // 30000..38999. Because the remainder is taken before Math.abs, the value passed to abs is
        // never Integer.MIN_VALUE.
        return (30000 + Math.abs(key.hashCode() % 9000)) + ",500,500";
    }

    static int frequency(String key) {
        // Reads back the first comma field, the number the shadow's list is compared against.
        return Integer.parseInt(code(key).split(",")[0]);
    }

    @Before
    public void saveARemote() throws Exception {
        // MIN_DEGREE and MAX_DEGREE give the 16..30 range the knob shows; each key then maps to
        // its code string.
        StringBuilder json = new StringBuilder("{\"MIN_DEGREE\":\"16\",\"MAX_DEGREE\":\"30\"");
        for (String key : KEYS) json.append(",\"").append(key).append("\":\"").append(code(key)).append('"');
        // The file sits under the app's files directory, and its path is what the bean stores for
        // the activity to read.
        File set = new File(RuntimeEnvironment.getApplication().getFilesDir(), "1.json");
        Files.write(set.toPath(), json.append('}').toString().getBytes());
        remote = new RemoteBean("7", "Gree Remote1", 3, "gree", set.getPath());
        remote.save();
        // The activity takes its remote from SortHelper, so this must happen before any test opens
        // the screen.
        SortHelper.setCurrentRemote(remote);
        RemoteController.getInstance(RuntimeEnvironment.getApplication()).acquire();
    }

    @After
    public void tearDown() {
        AppState.idle();
        AppState.reset();
    }

    static List<Integer> sentAfter(int count) throws InterruptedException {
        // Polls every 10 ms, about 2 s at most, because sends can arrive after the click returns.
        // It returns a copy of whatever has arrived, so a timeout shows up as a failed equality
        // check in the caller.
        for (int i = 0; i < 200 && ShadowConsumerIrManager.frequencies.size() < count; i++) Thread.sleep(10);
        return new ArrayList<>(ShadowConsumerIrManager.frequencies);
    }

    static RemoteActivity open() {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(RemoteActivity.class).setup().get();
    }

    @Test
    public void whatTheCodeSetHasIsEnabledAndWhatItLacksIsDimmed() {
        RemoteActivity screen = open();
        assertEquals("Gree Remote1", screen.mRemoteName.getText().toString());
        assertTrue(screen.mIvPower.isEnabled());
        assertTrue(screen.mTvSwing.isEnabled());
        // The code set has no key for this control, so it is disabled.
        assertFalse(screen.mTvAuto.isEnabled());
        assertTrue(screen.mTabCool.isEnabled());
        assertTrue(screen.mTabHeat.isEnabled());
        assertEquals(View.VISIBLE, screen.mTempKnobSeekbar.getVisibility());
        // The range comes from MIN_DEGREE and MAX_DEGREE in the JSON.
        assertEquals(16, screen.mTempKnobSeekbar.minTemp);
        assertEquals(30, screen.mTempKnobSeekbar.maxTemp);
        // A remote with no stored temperature opens at 20.
        assertEquals(20, screen.currentTemp);
        assertEquals(2, screen.mOtherLay.getAdapter().getItemCount());
    }

    @Test
    public void powerSendsPowerThenPowerOff() throws Exception {
        RemoteActivity screen = open();
        screen.mIvPower.performClick();
        AppState.idle();
        // The first press of the single power button sends POWER; the second sends POWER_OFF, so
        // the button alternates between the two.
        assertEquals(List.of(frequency("POWER")), sentAfter(1));
        screen.mIvPower.performClick();
        AppState.idle();
        assertEquals(List.of(frequency("POWER"), frequency("POWER_OFF")), sentAfter(2));
    }

    @Test
    public void temperatureButtonsSendAndTheKnobStaysInRange() {
        RemoteActivity screen = open();
        screen.mIvTempDown.performClick();
        AppState.idle();
        assertEquals(Integer.valueOf(frequency("DOWN")), ShadowConsumerIrManager.frequencies.get(0));
        // One step down from the default 20 gives 19.
        assertEquals(19, screen.mTempKnobSeekbar.nowTemp);
        // Twenty presses up from 19 would reach 39, so ending at 30 shows the upper clamp. The
        // last value is also written to the stored remote.
        for (int i = 0; i < 20; i++) {
            screen.mIvTempUp.performClick();
            AppState.idle();
        }
        assertEquals(30, screen.currentTemp);
        assertEquals(30, screen.mTempKnobSeekbar.nowTemp);
        assertEquals(30, LitePal.findAll(RemoteBean.class).get(0).getLastTemp());
        for (int i = 0; i < 20; i++) {
            screen.mIvTempDown.performClick();
            AppState.idle();
        }
        // Twenty presses down from 30 stop at 16, the lower clamp.
        assertEquals(16, screen.mTempKnobSeekbar.nowTemp);
    }

    @Test
    public void turningTheTemperatureKnobClockwiseRaisesTheTemperature() {
        RemoteActivity screen = open();
        View knob = screen.mTempKnobSeekbar;
        // A 400 by 400 knob has its centre at (200, 200).
        knob.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        knob.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        // The drag runs from the top middle to the right middle, a quarter turn clockwise about
        // the centre.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 0, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 200, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400, 200, 0));
        int shown = screen.mTempKnobSeekbar.nowTemp;
        // Only the direction is checked; how many degrees one step takes is left to the knob.
        assertTrue(shown > 20);
        assertEquals(shown, screen.currentTemp);
        assertEquals(shown, LitePal.findAll(RemoteBean.class).get(0).getLastTemp());
    }

    @Test
    public void eachModeTabSendsItsCodeAndSelectsOnlyItself() {
        RemoteActivity screen = open();
        screen.mTabHeat.performClick();
        // No idle is run between taps, so these sends complete inside performClick.
        assertEquals(Integer.valueOf(frequency("HEAT")), ShadowConsumerIrManager.frequencies.get(0));
        assertTrue(screen.mTabHeat.isSelected());
        // The heat tab leaves mode at 3.
        assertEquals(3, screen.mode);
        screen.mTabAi.performClick();
        assertEquals(Integer.valueOf(frequency("AI0")), ShadowConsumerIrManager.frequencies.get(1));
        assertTrue(screen.mTabAi.isSelected());
        assertFalse(screen.mTabHeat.isSelected());
        screen.mTabCool.performClick();
        assertEquals(Integer.valueOf(frequency("COOL")), ShadowConsumerIrManager.frequencies.get(2));
        assertTrue(screen.mTabCool.isSelected());
        assertFalse(screen.mTabAi.isSelected());
        assertEquals(View.VISIBLE, screen.mTabCoolPoint.getVisibility());
        // The dot under an unselected tab is INVISIBLE, which keeps its space, while the selected
        // tab's dot is VISIBLE.
        assertEquals(View.INVISIBLE, screen.mTabAiPoint.getVisibility());
        screen.mTvSwing.performClick();
        assertEquals(Integer.valueOf(frequency("SWING")), ShadowConsumerIrManager.frequencies.get(3));
    }

    @Test
    public void releasingTheWindBarSendsItsLevelAndStoresIt() {
        RemoteActivity screen = open();
        screen.mSeekBarWind.setMax(6);
        // The listeners are built and called directly, so no real drag is needed. With max 6,
        // progress 1 is shown as level 2.
        new WindSeekBarListener(screen).onProgressChanged(screen.mSeekBarWind, 1, true);
        assertEquals("2", screen.mMaxSpeed.getText().toString());
        long t = SystemClock.uptimeMillis();
        // The UP event sends the key for the shown level, WF2 here, and stores 2 as the last wind.
        new WindTouchListener(screen).onTouch(screen.mSeekBarWind, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        AppState.idle();
        assertEquals(Integer.valueOf(frequency("WF2")), ShadowConsumerIrManager.frequencies.get(0));
        assertEquals(2, LitePal.findAll(RemoteBean.class).get(0).getLastWind());
    }

    @Test
    public void anExtraKeySendsItsCode() {
        RemoteActivity screen = open();
        // The extra-key list is laid out so position 0 has a holder.
        screen.mOtherLay.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        screen.mOtherLay.layout(0, 0, 1080, 600);
        View key = screen.mOtherLay.findViewHolderForAdapterPosition(0).itemView;
        // The label is the key name itself, which code and frequency map back to the sent
        // frequency.
        String name = ((android.widget.TextView) key.findViewById(R.id.tv_item_ac_key)).getText().toString();
        key.performClick();
        assertEquals(Integer.valueOf(frequency(name)), ShadowConsumerIrManager.frequencies.get(0));
    }

    @Test
    public void theCrossPromotionCardShowsTheFirstEntryAndOpensItsStorePage() {
        // ItemCache.items is static. It is filled before the screen opens so the card has an
        // entry, and cleared at the end so later tests see none.
        java.util.Map<String, String> app = new java.util.HashMap<>();
        app.put("package", "com.volumebooster.bassboost.speaker");
        app.put("name", "Super Volume Booster");
        app.put("id", "3");
        ItemCache.items.clear();
        ItemCache.items.add(app);
        RemoteActivity screen = open();
        assertEquals(View.VISIBLE, screen.mOurSmallAd.getVisibility());
        assertEquals("Super Volume Booster", screen.mOurSmallAd.headlineView.getText().toString());
        screen.mOurSmallAd.rootView.performClick();
        // The started intent's data carries id= followed by the entry's package, which identifies
        // its store page.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("id=com.volumebooster.bassboost.speaker"));
        ItemCache.items.clear();
    }

    @Test
    public void reopeningTheRemoteRestoresItsLastTemperature() {
        remote.setLastTemp(25);
        // The row is matched by createTime, so the updated temperature lands on the saved remote
        // before the screen opens.
        remote.updateAll("createTime=?", remote.getCreateTime());
        RemoteActivity screen = open();
        assertEquals(25, screen.currentTemp);
        assertEquals(25, screen.mTempKnobSeekbar.nowTemp);
    }

    @Test
    public void aLastTemperatureAtTheTopOfTheRangeLeavesTheKnobWorking() throws Exception {
        File set = new File(remote.getPath());
        // Only the quoted "16" of MIN_DEGREE matches, since codes never equal that string. This
        // raises the range to 17..30, so the stored 30 sits at its top.
        Files.write(set.toPath(), new String(Files.readAllBytes(set.toPath())).replace("\"16\"", "\"17\"").getBytes());
        remote.setLastTemp(30);
        remote.updateAll("createTime=?", remote.getCreateTime());
        RemoteActivity screen = open();
        assertEquals(30, screen.mTempKnobSeekbar.nowTemp);
        screen.mIvTempDown.performClick();
        AppState.idle();
        // One step down from the top gives 29, in both the value and the shown text.
        assertEquals(29, screen.mTempKnobSeekbar.nowTemp);
        assertEquals("29", screen.mTempKnobSeekbar.tempText.getText().toString());
    }

    @Test
    public void aDragStartingAtTheKnobsCenterStillTurnsIt() throws Exception {
        // With only DOWN in the code set and no degree range, mKnobSeekbar is the knob on screen.
        Files.write(new File(remote.getPath()).toPath(), ("{\"DOWN\":\"" + code("DOWN") + "\"}").getBytes());
        RemoteActivity screen = open();
        View knob = screen.mKnobSeekbar;
        assertEquals(View.VISIBLE, knob.getVisibility());
        BrandListActivityTest.layout(knob, 400, 400);
        float start = screen.mKnobSeekbar.angle;
        long t = SystemClock.uptimeMillis();
        // The drag starts exactly at the centre, where no angle can be taken.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 200, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 400, 0));
        // Right middle to bottom middle is a quarter turn clockwise, so the angle grows by 90,
        // wrapped below 360. The move from the centre adds nothing.
        assertEquals((start + 90) % 360, screen.mKnobSeekbar.angle, 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backClosesTheScreenOrFirstAsksForTheRatingWhenItIsDue() {
        RemoteActivity screen = open();
        BrandListActivityTest.tapTheWord(screen, "Back");
        assertTrue(screen.isFinishing());

        SortHelper.setCurrentRemote(remote);
        RemoteActivity again = open();
        // From a stored 1, Back asks for the rating first. Choosing later leaves 3, whereas from 0
        // in the brand list it left 1, and the screen still closes.
        CommandUtil.putInt(again, "rating_number", 1);
        again.onBackPressed();
        assertTrue(RatingDialog.instance.isShowing());
        RatingDialog.instance.findViewById(R.id.tv_rating_later).performClick();
        assertEquals(3, CommandUtil.getInt(again, "rating_number", 0));
        assertTrue(again.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDeleteInSettingsClosesTheRemoteScreenToo() {
        RemoteActivity screen = open();
        BrandListActivityTest.tapTheWord(screen, "Settings");
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Request code 2 with result code 3 is the result SettingsActivity sets after a confirmed
        // delete, as its own test shows.
        screen.onActivityResult(2, 3, null);
        assertTrue(screen.isFinishing());
    }
}
