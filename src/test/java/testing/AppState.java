/*
 * Helpers for Robolectric tests: reset() returns the static fields kept by the app's singletons
 * and by the IR recorder to fixed start values, and idle() runs the main looper's due work. Tests
 * call idle() between steps, and in tearDown they call it once more before reset().
 */
package testing;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

import app.ads.consent.AdsManager;
import app.dialog.listeners.DeleteRemoteDialog;
import app.dialog.listeners.RatingDialog;
import app.helper.SortHelper;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;

/**
 * A new process starts with fresh singletons; tests in one JVM reset what the app keeps in them.
 * Every Robolectric test class calls reset() after each test, so the next application starts clean.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        // Dropping the cached controller makes the next test get a new one instead of reusing the
        // last test's.
        CommandUtil.remoteController = null;
        SortHelper.setCurrentRemote(null);
        RemoteActivity.windLevel = 1;
        // The three flags are cleared together, so the ads manager sees itself as never set up and
        // will initialize again.
        AdsManager.instance.observerRegistered.set(false);
        AdsManager.instance.initialized.set(false);
        AdsManager.instance.initializing.set(false);
        // The dialog singletons are dropped, so the next test's screens build new ones.
        RatingDialog.instance = null;
        DeleteRemoteDialog.instance = null;
        // Without this, a later test's sent.get(0) or size check would see earlier transmissions.
        ShadowConsumerIrManager.sent.clear();
        ShadowConsumerIrManager.frequencies.clear();
    }

    /** Runs what the main looper has queued, as the device would between two taps. */
    public static void idle() {
        // Runs only tasks that are already due. The looper clock does not move forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
