/*
 * Robolectric tests of the QuickSet-backed remote on a phone whose maker field is set before each
 * test. Each test clears the cached package names, fakes installs through the shadow package
 * manager and calls acquire. It then checks which service request was started, or, once both
 * packages exist, that codes reach the sdk and that release unbinds.
 */
package app.ir.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.ir.quickset.QuickSetPackages;
import app.util.CommandUtil;
import testing.AppState;

@RunWith(RobolectricTestRunner.class)
public class QuickSetRemoteTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void onAnLgPhone() {
        // With this maker value, RemoteController.getInstance gives a QuickSetRemote in these
        // tests.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "LGE");
        // These are static caches. Clearing them keeps one test's installs from carrying over to
        // the next.
        QuickSetPackages.resolvedPackage = null;
        QuickSetPackages.installedPackage = null;
    }

    @After
    public void tearDown() {
        AppState.reset();
    }

    /**
     * Registers a fake package with the given enabled flag. enabled=false is how the disabled-app
     * case is staged.
     */
    void install(String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void withoutTheLgRemoteAppItsDownloadIsRequested() {
        RemoteController controller = RemoteController.getInstance(app);
        assertTrue(controller instanceof QuickSetRemote);
        // With neither package installed, acquire only starts a service that requests the remote
        // app's download. It does not bind, so sdk is still null.
        controller.acquire();
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals("com.lge.qremote", request.getStringExtra("packagename"));
        assertEquals("download", request.getStringExtra("type"));
        assertNull(((QuickSetRemote) controller).sdk);
    }

    @Test
    public void withTheLgRemoteAppDisabledItsEnablingIsRequested() {
        install("com.lge.qremote", false);
        RemoteController.getInstance(app).acquire();
        assertEquals("enable", shadowOf(app).getNextStartedService().getStringExtra("type"));
    }

    @Test
    public void onceBoundTransmitHandsTheCodeToQuickSetAndReleaseUnbinds() {
        install("com.lge.qremote", true);
        install("com.uei.lg.quicksetsdk.service", true);
        QuickSetRemote controller = (QuickSetRemote) RemoteController.getInstance(app);
        controller.acquire();
        AppState.idle();
        assertTrue(controller.bound);
        // sendCode splits "38000,9000,4500,560" into frequency 38000 and pattern {9000, 4500,
        // 560}. These reach the fake IR service unchanged, and the service's answer 0 is recorded
        // as the result.
        CommandUtil.sendCode(app, "38000,9000,4500,560");
        assertEquals(38000, controller.sdk.irService.lastFrequency);
        assertArrayEquals(new int[]{9000, 4500, 560}, controller.sdk.irService.lastPattern);
        assertEquals(0, controller.sdk.lastResult);
        // The fake service's answer is set to 18 to show that transmit passes a non-zero answer
        // through as lastResult unchanged.
        controller.sdk.irService.result = 18;
        controller.transmit(38000, new int[]{1, 2});
        assertEquals(18, controller.sdk.lastResult);

        // release unbinds two service connections and drops the sdk reference.
        controller.release();
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
        assertNull(controller.sdk);
    }
}
