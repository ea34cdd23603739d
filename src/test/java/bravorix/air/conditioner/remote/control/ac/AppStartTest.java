/*
 * Robolectric tests of start-up: the Application's setup, the splash screen, the main screen both
 * empty and with saved remotes, and the header and more-menu actions. Each test builds real
 * activities, clicks their views, and reads the next started activity or shown dialog from the
 * shadows. Teardown runs pending work and then resets shared app state, so saved rows and static
 * caches don't leak between tests.
 */
package bravorix.air.conditioner.remote.control.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.consent.AdLifecycleObserver;
import app.ads.consent.AdsManager;
import app.helper.ItemCache;
import app.helper.SortHelper;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import bravorix.air.conditioner.remote.control.ac.view.activity.BrandListActivity;
import bravorix.air.conditioner.remote.control.ac.view.activity.MainActivity;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;
import bravorix.air.conditioner.remote.control.ac.view.activity.SplashActivity;
import testing.AppState;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Pending work runs before the reset, so nothing queued by a test fires after its state has
     * been cleared.
     */
    @After
    public void tearDown() {
        AppState.idle();
        AppState.reset();
    }

    @Test
    public void theApplicationRunsItsAdConsentAndAnalyticsSetUp() {
        // Creating the Application runs MyApplication's setup before the test body, so these
        // checks only read what it left behind.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdsManager ads = AdsManager.instance;
        assertSame(app, ads.context);
        assertNotNull(ads.config);
        assertTrue(app.observers.get(0) instanceof AdLifecycleObserver);
        // One start of the Application leaves start_count at 1.
        assertEquals(1, CommandUtil.getInt(app, "start_count", 0));
        // brandsDir is the files directory followed by /brands/, ending in a slash.
        assertEquals(app.getFilesDir() + "/brands/", CommandUtil.brandsDir);
    }

    @Test
    public void splashShowsStartOnceAdsAreReadyAndStartOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Start is invisible at first. Idling the main looper for two seconds of fake time lets
        // the ad setup finish so it becomes visible.
        assertEquals(View.INVISIBLE, splash.mStart.getVisibility());
        assertTrue(ItemCache.items.size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.mStart.getVisibility());
        splash.mStart.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Returning a result to the splash for the main screen's start makes the splash finish.
        shadowOf(splash).receiveResult(next, 0, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoSavedRemoteTheMainScreenOffersToAddOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved rows, the add group is shown and the list is hidden.
        assertEquals(View.VISIBLE, main.mGroupAdd.getVisibility());
        assertEquals(View.GONE, main.mRecyclerView.getVisibility());
        main.findViewById(R.id.aiv_main_add).performClick();
        assertEquals(BrandListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedRemotesAreListedAfterTheAddCellAndOpenTheirRemoteScreen() {
        new RemoteBean("1", "Gree Remote1", 3, "gree", "/x/1.json").save();
        new RemoteBean("2", "Lg Remote2", 6, "lg", "/x/2.json").save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.mRecyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The count is the saved remotes plus one add cell at position 0: 2 + 1 = 3.
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1080×1920 so that view holders exist to
        // look up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View add = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_item_add).getVisibility());
        // Position 2 is the second saved remote, because position 0 is the add cell. Remote cells
        // keep the add label INVISIBLE.
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Lg Remote2", ((TextView) second.findViewById(R.id.tv_item_remote)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.tv_item_add).getVisibility());

        // Clicking a remote cell opens RemoteActivity and makes that row the current remote,
        // identified by its createTime "2".
        second.performClick();
        assertEquals(RemoteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", SortHelper.getCurrentRemote().getCreateTime());
    }

    @Test
    public void theHeaderOpensTheStoreAndTheMoreMenuOffersFeedbackShareThePageAndMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.aiv_main_header_ad).performClick();
        // The header ad opens a store link for the advertised package through the market: scheme.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id=com.remotecontrol.tvremote.universal"));
        AppState.idle();

        // The expected action for each menu item, in order: feedback uses SENDTO and share goes
        // through the chooser. The policy item shows a dialog instead of an activity, so its entry
        // is null. More apps uses VIEW.
        String[] expected = {Intent.ACTION_SENDTO, Intent.ACTION_CHOOSER, null, Intent.ACTION_VIEW};
        int[] items = {R.id.llc_more_feedback, R.id.llc_more_shape, R.id.llc_more_policy, R.id.llc_more_apps};
        for (int i = 0; i < items.length; i++) {
            // The popup is opened again each round because choosing an item dismisses it.
            main.mMore.performClick();
            AppState.idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(items[i]).performClick();
            assertTrue(!popup.isShowing());
            Intent started = shadowOf(main).getNextStartedActivity();
            // For the policy item, the latest dialog must be showing. It is dismissed so the next
            // round starts with no dialog open.
            if (expected[i] == null) {
                Dialog page = ShadowDialog.getLatestDialog();
                assertTrue(page.isShowing());
                page.dismiss();
            } else {
                assertEquals(expected[i], started.getAction());
            }
        }
    }
}
