/*
 * Robolectric tests of the path from a code-set file to the infrared emitter on the ConsumerIr
 * route, with ShadowConsumerIrManager recording each frequency and pattern sent. One test parses a
 * two-code file and sends POWER. The other feeds missing, broken and malformed input and expects
 * an empty map and no send.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.ArrayMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.ir.remote.ConsumerIrRemote;
import app.ir.remote.RemoteController;
import testing.AppState;
import testing.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class DataLayerTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppState.reset();
    }

    @Test
    public void aCodeFromACodeSetReachesTheInfraredEmitter() throws Exception {
        File set = new File(app.getFilesDir(), "set.json");
        // POWER has a frequency and five durations. MODE has three parts, the fewest sendCode
        // accepts.
        java.nio.file.Files.write(set.toPath(), "{\"POWER\":\"38000,9000,4500,560,1690,560\",\"MODE\":\"36000,500,500\"}".getBytes());
        ArrayMap<String, String> codes = CommandUtil.parseCodes(set.getPath());
        assertEquals(2, codes.size());

        RemoteController controller = RemoteController.getInstance(app);
        // Here getInstance gives a ConsumerIrRemote, the route whose sends the shadow records.
        assertTrue(controller instanceof ConsumerIrRemote);
        controller.acquire();
        CommandUtil.sendCode(app, codes.get("POWER"));
        assertEquals(Integer.valueOf(38000), ShadowConsumerIrManager.frequencies.get(0));
        // The pattern is the code without its first number, the 38000 checked as frequency above.
        assertArrayEquals(new int[]{9000, 4500, 560, 1690, 560}, ShadowConsumerIrManager.sent.get(0));
    }

    @Test
    public void aMissingOrBrokenCodeSetGivesAnEmptyMapAndSendsNothing() throws Exception {
        // The file was never written, so opening it fails and the map has size 0.
        assertEquals(0, CommandUtil.parseCodes(new File(app.getFilesDir(), "none.json").getPath()).size());
        File broken = new File(app.getFilesDir(), "broken.json");
        java.nio.file.Files.write(broken.toPath(), "{\"POWER\":".getBytes());
        assertEquals(0, CommandUtil.parseCodes(broken.getPath()).size());

        RemoteController.getInstance(app).acquire();
        CommandUtil.sendCode(app, "");
        // "abc" fails to parse as an integer, so the send stops before transmit and nothing is
        // recorded. The empty code before it is dropped even earlier.
        CommandUtil.sendCode(app, "38000,abc,12");
        assertEquals(0, ShadowConsumerIrManager.sent.size());
    }
}
