/*
 * Opens SettingsActivity for a freshly saved remote and checks that its edits reach both LitePal
 * and SortHelper's current remote. The edits covered are renaming, refusing a blank name, the
 * clear icon, the colour choice, deleting through the confirm dialog, and rematching. stored()
 * reads the first row back, so assertions see what was written to the database rather than the
 * screen's copy. tearDown hands shared state back to AppState after each test.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.listeners.DeleteRemoteDialog;
import app.helper.SortHelper;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.bean.RemoteBean;
import testing.AppState;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    SettingsActivity screen;

    @Before
    public void openTheSettingsOfASavedRemote() {
        // Colour 1 is the value that preselects the orange radio button.
        RemoteBean remote = new RemoteBean("9", "Gree Remote1", 1, "gree", "/x/gree/1.json");
        remote.save();
        SortHelper.setCurrentRemote(remote);
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppState.idle();
        AppState.reset();
    }

    static RemoteBean stored() {
        return LitePal.findAll(RemoteBean.class).get(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewNameIsStoredWhenTheFieldLosesFocus() {
        assertEquals("Gree Remote1", screen.mEditText.getText().toString());
        assertTrue(screen.mRadioGroup.getCheckedRadioButtonId() == R.id.radio_orange);
        screen.mEditText.requestFocus();
        screen.mEditText.setText("Living room");
        // Leaving by Back takes focus from the field, and that stores the new name in both LitePal
        // and the current remote.
        BrandListActivityTest.tapTheWord(screen, "Back");
        assertTrue(screen.isFinishing());
        assertEquals("Living room", stored().getName());
        assertEquals("Living room", SortHelper.getCurrentRemote().getName());
    }

    @Test
    public void aBlankNameIsNotStoredAndTheUserIsAskedForOne() {
        screen.mEditText.requestFocus();
        BrandListActivityTest.tapTheClearIcon(screen.mEditText);
        screen.mEditText.setText("   ");
        // DONE with only spaces shows the please-enter-name toast and keeps focus in the field.
        screen.mEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(screen.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.mEditText.hasFocus());
        screen.mEditText.clearFocus();
        // Even after focus leaves, the blank name never replaces the stored one.
        assertEquals("Gree Remote1", stored().getName());
    }

    @Test
    public void aTapAtTheEndOfTheFieldKeepsTheNameWhileNoClearIconShows() {
        // Without focus no clear icon shows, so a tap where it would sit must leave the text
        // alone.
        assertNull(screen.mEditText.getCompoundDrawables()[2]);
        long now = SystemClock.uptimeMillis();
        float x = screen.mEditText.getWidth() - 4, y = screen.mEditText.getHeight() / 2f;
        screen.mEditText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.mEditText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("Gree Remote1", screen.mEditText.getText().toString());
    }

    @Test
    public void pickingGreenStoresColourThreeAndShowsTheGreenImage() {
        screen.mRadioGroup.check(R.id.radio_green);
        // Green is stored as colour 3.
        assertEquals(3, stored().getColor());
        // getCreatedFromResId tells which drawable resource the colour image was loaded from.
        assertEquals(R.drawable.img_setting_green, shadowOf(screen.mColor.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void confirmingTheDeleteRemovesTheRemoteAndReportsIt() {
        screen.findViewById(R.id.tv_setting_delete).performClick();
        assertTrue(DeleteRemoteDialog.instance.isShowing());
        DeleteRemoteDialog.instance.findViewById(R.id.tv_dialog_delete).performClick();
        assertEquals(0, LitePal.findAll(RemoteBean.class).size());
        assertEquals(screen.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
        // Result code 3 is what RemoteActivity answers by closing itself as well.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingTheDeleteKeepsTheRemote() {
        screen.findViewById(R.id.tv_setting_delete).performClick();
        DeleteRemoteDialog dialog = DeleteRemoteDialog.instance;
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        // Cancel only dismisses the dialog: the row stays and the screen stays open.
        assertFalse(dialog.isShowing());
        assertEquals(1, LitePal.findAll(RemoteBean.class).size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void rematchOpensTheTestScreenForTheRemotesBrand() {
        screen.findViewById(R.id.tv_setting_rematch).performClick();
        // Rematch starts TestActivity with the remote's brand as the brand extra.
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("gree", test.getStringExtra("brand"));
    }
}
