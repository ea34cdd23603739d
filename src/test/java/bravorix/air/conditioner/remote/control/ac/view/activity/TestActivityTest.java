/*
 * Robolectric tests that drive TestActivity, the screen that steps through a brand's IR code sets
 * so the user can try each one. Each test opens the screen for a brand with open(), clicks its
 * views, and runs queued main-looper work with AppState.idle(). It then checks what is shown, what
 * ShadowConsumerIrManager recorded as sent, which RemoteBean rows LitePal holds, and which
 * activity or result the screen started or set. The controller is acquired before every test and
 * static app state is reset after it, so no test depends on another's order. press() models a
 * test-button tap followed by a yes or no answer in the dialog the screen then shows.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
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

import java.util.List;

import app.helper.ItemCache;
import app.helper.SortHelper;
import app.ir.remote.RemoteController;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.dialog.TestDialog;
import testing.AppState;
import testing.ShadowConsumerIrManager;

/**
 * The shadow replaces the IR service for every test here, so transmissions are recorded instead of
 * needing hardware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class TestActivityTest {

    @Before
    public void acquireTheEmitterAsTheMainScreenDoes() {
        // Runs before each test, so the shared controller is already held when the screen opens.
        RemoteController.getInstance(RuntimeEnvironment.getApplication()).acquire();
    }

    @After
    public void tearDown() {
        // Work the test left queued runs first, against the test's own state, and only then are
        // the statics cleared.
        AppState.idle();
        AppState.reset();
    }

    static TestActivity open(String brand) {
        // The brand is passed as the "brand" extra. A brand with no code archive leads to the
        // no-data state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("brand", brand);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    /** Presses a test button, then answers the question the screen asks. */
    static void press(TestActivity screen, View button, boolean worked) {
        button.performClick();
        // The dialog fragment is committed through the main looper, so it can only be found after
        // this drain.
        AppState.idle();
        // If no dialog was shown, this lookup gives null and the next line fails the test.
        TestDialog dialog = (TestDialog) screen.getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(worked ? R.id.tv_test_yes : R.id.tv_test_no).performClick();
        // Runs the screen's reaction to the answer, such as moving to the next set or saving.
        AppState.idle();
    }

    @Test
    public void theFirstCodeSetIsShownAndPowerSendsItsCode() {
        TestActivity screen = open("daikin");
        // This brand's archive holds two code sets, and the first one is shown at start.
        assertEquals(2, screen.remoteList.size());
        assertEquals("Remote1", screen.mCurName.getText().toString());
        assertEquals(View.VISIBLE, screen.mClTestPad.getVisibility());
        screen.mPower.performClick();
        // parseCodes reads the shown set's code file into a map from key name to a comma-separated
        // code.
        String power = CommandUtil.parseCodes(screen.currentPath).get("POWER");
        // The expected pattern drops the first field and parses the rest as ints. A code of three
        // fields gives a two-element pattern holding the second and third.
        int[] pattern = new int[power.split(",").length - 1];
        for (int i = 0; i < pattern.length; i++) pattern[i] = Integer.parseInt(power.split(",")[i + 1]);
        // Only the first recorded transmission is checked, at a carrier of 38000.
        assertEquals(Integer.valueOf(38000), ShadowConsumerIrManager.frequencies.get(0));
        assertArrayEquals(pattern, ShadowConsumerIrManager.sent.get(0));
    }

    /** On a 360x640 dp phone, with the ad card showing, every test button and its label are above the card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheFourTestButtonsShowAboveTheAdCard() {
        TestActivity screen = open("daikin");
        // Lets the ad card finish being set up and shown before its place on screen is measured.
        AppState.idle();
        View card = screen.findViewById(R.id.ad_test);
        assertTrue(card.isShown());
        Rect cardArea = new Rect();
        card.getGlobalVisibleRect(cardArea);
        int[] buttons = {R.id.tv_test_power, R.id.tv_test_power_tip, R.id.tv_test_temp_up, R.id.tv_test_temp_up_tip,
                R.id.tv_test_temp_down, R.id.tv_test_temp_down_tip, R.id.tv_test_cool, R.id.tv_test_cool_tip};
        for (int id : buttons) {
            Rect area = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is on screen, so a
            // hidden button fails here instead of passing with an empty rectangle.
            assertTrue(screen.findViewById(id).getGlobalVisibleRect(area));
            // The resource entry name is the failure message, so it names the overlapping view. A
            // bottom exactly at the card's top still passes.
            assertTrue(screen.getResources().getResourceEntryName(id), area.bottom <= cardArea.top);
        }
    }

    @Test
    public void withNoAdTheAdSlotShowsTheFirstCrossPromotionAndOpensItsStorePage() {
        java.util.Map<String, String> app = new java.util.HashMap<>();
        app.put("package", "soulapps.tv.cast.screen.mirroring.remote");
        app.put("name", "TV Cast");
        app.put("id", "2");
        // ItemCache.items is static and AppState.reset does not clear it, so this test clears it
        // before and after.
        ItemCache.items.clear();
        ItemCache.items.add(app);
        TestActivity screen = open("daikin");
        assertEquals("TV Cast", screen.mAdView.headlineView.getText().toString());
        // No ad loads here. The view reports three failed loads and shows the cached promotion
        // instead.
        assertFalse(screen.mAdView.adLoaded);
        assertEquals(3, screen.mAdView.loadFailCount);
        long t = android.os.SystemClock.uptimeMillis();
        // A down event at (5, 5) inside the ad view is enough to open the promoted app's store
        // page, with the package in the id parameter.
        screen.mAdView.nativeAdView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("id=soulapps.tv.cast.screen.mirroring.remote"));
        ItemCache.items.clear();
    }

    @Test
    public void twoWorkingButtonsSaveTheCodeSetAsANewRemoteAndOpenIt() {
        TestActivity screen = open("daikin");
        String path = screen.currentPath;
        press(screen, screen.mPower, true);
        // After one working button, skip appears as a way to save the set at once.
        assertEquals(View.VISIBLE, screen.mSkip.getVisibility());
        press(screen, screen.mTpDown, true);
        List<RemoteBean> saved = LitePal.findAll(RemoteBean.class);
        assertEquals(1, saved.size());
        // The saved name is the brand with its first letter upper-cased, a space, and the set's
        // shown name.
        assertEquals("Daikin Remote1", saved.get(0).getName());
        assertEquals(path, saved.get(0).getPath());
        assertEquals(RemoteActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen sets result code 2 for its caller as it opens the new remote.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedButtonMovesOnAndTheLastSetShowsTheNoDataState() {
        TestActivity screen = open("daikin");
        // A no answer moves straight to the next set without saving.
        press(screen, screen.mPower, false);
        assertEquals("Remote2", screen.mCurName.getText().toString());
        press(screen, screen.mCool, false);
        // INVISIBLE rather than GONE, so the pad keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.mClTestPad.getVisibility());
        assertEquals(View.VISIBLE, screen.mGroupNoData.getVisibility());
        assertEquals(View.VISIBLE, screen.mFeedback.getVisibility());
        assertEquals(0, LitePal.findAll(RemoteBean.class).size());
        screen.mFeedback.performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void aBrandWithoutAnArchiveShowsTheNoDataState() {
        TestActivity screen = open("nosuchbrand");
        // With no archive there is no set to show, so the no-data state appears as soon as the
        // screen opens.
        assertEquals(View.VISIBLE, screen.mGroupNoData.getVisibility());
        assertEquals(View.INVISIBLE, screen.mClTestPad.getVisibility());
    }

    @Test
    public void nextAndPreviousWrapAroundTheCodeSets() {
        TestActivity screen = open("gree");
        assertEquals(3, screen.remoteList.size());
        screen.mNext.performClick();
        AppState.idle();
        assertEquals("Remote2", screen.mCurName.getText().toString());
        // Two steps back from the second set go to the first and then wrap to the third.
        screen.mLast.performClick();
        AppState.idle();
        screen.mLast.performClick();
        AppState.idle();
        assertEquals("Remote3", screen.mCurName.getText().toString());
        // One step forward from the third wraps to the first.
        screen.mNext.performClick();
        AppState.idle();
        assertEquals("Remote1", screen.mCurName.getText().toString());
    }

    @Test
    public void aSetWithoutPowerPutsItsFirstOtherKeyOnThePowerButton() {
        TestActivity screen = open("gree");
        // Steps forward until the shown set has no POWER key. The test needs this brand to hold
        // such a set.
        while (CommandUtil.parseCodes(screen.currentPath).containsKey("POWER")) {
            screen.mNext.performClick();
            AppState.idle();
        }
        String key = screen.mPower.getText().toString();
        assertTrue(CommandUtil.parseCodes(screen.currentPath).containsKey(key));
        // The label keeps the key's first character and lower-cases the rest, so a key MODE would
        // read Mode.
        assertEquals(key.substring(0, 1) + key.substring(1).toLowerCase(), screen.mPowerText.getText().toString());
        screen.mPower.performClick();
        // Pressing power sends exactly one transmission.
        assertEquals(1, ShadowConsumerIrManager.sent.size());
    }

    @Test
    public void rematchingUpdatesTheCurrentRemotesCodeSetInsteadOfAddingOne() {
        // Saving a remote and making it current puts the screen in rematch mode for that remote.
        RemoteBean bedroom = new RemoteBean("42", "Bedroom", 2, "gree", "/old/path.json");
        bedroom.save();
        SortHelper.setCurrentRemote(bedroom);
        TestActivity screen = open("gree");
        screen.mNext.performClick();
        AppState.idle();
        String second = screen.currentPath;
        // Skip saves the shown set right away. In rematch mode this overwrites the current
        // remote's path.
        screen.mSkip.performClick();
        List<RemoteBean> saved = LitePal.findAll(RemoteBean.class);
        // There is still one row: the existing remote was updated, not joined by a new one, and it
        // kept its name.
        assertEquals(1, saved.size());
        assertEquals(second, saved.get(0).getPath());
        assertEquals("Bedroom", saved.get(0).getName());
        assertTrue(screen.isFinishing());
    }
}
