package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.ArrayMap;

import org.robolectric.RuntimeEnvironment;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import app.file.scan.JsonFiles;
import app.ir.remote.ConsumerIrRemote;
import app.ir.remote.RemoteController;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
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
    public void aRemoteIsSavedListedUpdatedAndDeleted() {
        new RemoteBean("100", "Gree Remote1", 3, "gree", "/codes/gree/1.json").save();
        new RemoteBean("200", "Lg Remote2", 5, "lg", "/codes/lg/2.json").save();
        List<RemoteBean> saved = LitePal.findAll(RemoteBean.class);
        assertEquals(2, saved.size());
        assertEquals("Gree Remote1", saved.get(0).getName());
        assertEquals(-1, saved.get(0).getLastTemp());

        RemoteBean gree = saved.get(0);
        gree.setName("Bedroom");
        gree.updateAll("createTime=?", gree.getCreateTime());
        gree.setLastTemp(24);
        gree.saveOrUpdate("createTime=?", gree.getCreateTime());
        saved = LitePal.findAll(RemoteBean.class);
        assertEquals(2, saved.size());
        assertEquals("Bedroom", saved.get(0).getName());
        assertEquals(24, saved.get(0).getLastTemp());
        assertEquals("Lg Remote2", saved.get(1).getName());

        LitePal.deleteAll(RemoteBean.class, "createTime=?", "100");
        saved = LitePal.findAll(RemoteBean.class);
        assertEquals(1, saved.size());
        assertEquals("200", saved.get(0).getCreateTime());
    }

    @Test
    public void saveOrUpdateAddsTheRowWhenNoneMatches() {
        RemoteBean bean = new RemoteBean("300", "Midea Remote1", 1, "midea", "/m/1.json");
        bean.saveOrUpdate("createTime=?", bean.getCreateTime());
        assertEquals(1, LitePal.findAll(RemoteBean.class).size());
    }

    @Test
    public void aBrandArchiveUnpacksIntoTheBrandsFolderAndItsCodeSetsAreListed() {
        final int[] outcome = new int[2];
        Z7Extractor.extractAsset(app.getAssets(), "brands_item/gree", CommandUtil.brandsDir, new IExtractCallback() {
            public void onStart() {
            }

            public void onGetFileNum(int fileNum) {
            }

            public void onProgress(String name, long size) {
            }

            public void onError(int errorCode, String message) {
                outcome[1]++;
            }

            public void onSucceed() {
                outcome[0]++;
            }
        });
        assertEquals(1, outcome[0]);
        assertEquals(0, outcome[1]);
        List<String> sets = JsonFiles.listJsonFiles("gree");
        assertEquals(3, sets.size());
        assertTrue(sets.get(0).startsWith(new File(CommandUtil.brandsDir, "gree").getAbsolutePath()));
        assertTrue(CommandUtil.getBrandNames(app).contains("gree"));
    }

    @Test
    public void aCodeFromACodeSetReachesTheInfraredEmitter() throws Exception {
        File set = new File(app.getFilesDir(), "set.json");
        java.nio.file.Files.write(set.toPath(), "{\"POWER\":\"38000,9000,4500,560,1690,560\",\"MODE\":\"36000,500,500\"}".getBytes());
        ArrayMap<String, String> codes = CommandUtil.parseCodes(set.getPath());
        assertEquals(2, codes.size());

        RemoteController controller = RemoteController.getInstance(app);
        assertTrue(controller instanceof ConsumerIrRemote);
        controller.acquire();
        CommandUtil.sendCode(app, codes.get("POWER"));
        assertEquals(Integer.valueOf(38000), ShadowConsumerIrManager.frequencies.get(0));
        assertArrayEquals(new int[]{9000, 4500, 560, 1690, 560}, ShadowConsumerIrManager.sent.get(0));
    }

    @Test
    public void aMissingOrBrokenCodeSetGivesAnEmptyMapAndSendsNothing() throws Exception {
        assertEquals(0, CommandUtil.parseCodes(new File(app.getFilesDir(), "none.json").getPath()).size());
        File broken = new File(app.getFilesDir(), "broken.json");
        java.nio.file.Files.write(broken.toPath(), "{\"POWER\":".getBytes());
        assertEquals(0, CommandUtil.parseCodes(broken.getPath()).size());

        RemoteController.getInstance(app).acquire();
        CommandUtil.sendCode(app, "");
        CommandUtil.sendCode(app, "38000,abc,12");
        assertEquals(0, ShadowConsumerIrManager.sent.size());
    }
}
