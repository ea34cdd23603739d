/*
 * Drives BrandListActivity through Robolectric, covering the sorted brand list with one header per
 * initial, the search field and its result list, and the side letter bar. It also covers the Back
 * word and the rating dialog that comes before TestActivity opens. The static helpers lay views
 * out at fixed pixel sizes and deliver touches through real dispatch, so the screen's own
 * listeners run. RemoteActivityTest and SettingsActivityTest reuse tapTheWord, tapTheClearIcon and
 * layout. Every test builds its own activity, and tearDown hands shared state back to AppState
 * afterwards.
 */
package bravorix.air.conditioner.remote.control.ac.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.listeners.RatingDialog;
import app.model.SortItem;
import app.util.CommandUtil;
import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.view.diy.ClearEditText;
import bravorix.air.conditioner.remote.control.ac.view.diy.SideBar;
import testing.AppState;

@RunWith(RobolectricTestRunner.class)
public class BrandListActivityTest {

    @After
    public void tearDown() {
        // Pending work is drained before the reset, so nothing queued by the test runs against
        // reset state.
        AppState.idle();
        AppState.reset();
    }

    /**
     * Measures with EXACTLY specs and lays out at the origin, so a RecyclerView creates holders
     * only for the rows that fit. Callers pass 4000 px to hold all six brands, or 200 px when a
     * scroll must show.
     */
    static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Taps the field's clear icon (its right drawable), which shows only while the field has focus and text. */
    static void tapTheClearIcon(ClearEditText field) {
        // Index 2 of getCompoundDrawables is the right drawable. Asserting it first ensures the
        // touch lands on an icon that is actually showing.
        assertNotNull(field.getCompoundDrawables()[2]);
        long now = SystemClock.uptimeMillis();
        // The touch sits 4 px in from the right edge at half height, inside the icon's area.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.getWidth() - 4, field.getHeight() / 2f, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 4, field.getHeight() / 2f, 0));
        // After the tap the text is empty, and with no text the icon is gone again.
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    /** Taps the middle of a button's word, as a finger would, through the screen's own touch dispatch. */
    static void tapTheWord(Activity screen, String word) {
        // Searching from the decor view covers the whole window; only the first match is tapped,
        // so the word must be unique on screen.
        View root = screen.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        TextView label = (TextView) found.get(0);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // x aims at the middle of the first line's drawn text, shifted by the left padding, rather
        // than at the view's centre; y is the label's vertical centre in window coordinates.
        float x = at[0] + label.getTotalPaddingLeft() + label.getLayout().getLineWidth(0) / 2, y = at[1] + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms at the same point, so the pair reads as a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the click posted before the caller checks the result.
        AppState.idle();
    }

    /**
     * Throws a NullPointerException when the row has no holder, so callers lay the list out first.
     */
    static TextView nameAt(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_brand_name);
    }

    @Test
    public void brandsAreListedByInitialWithOneHeaderPerLetter() {
        BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        List<String> rows = new ArrayList<>();
        // Rows are written as initial:name for a compact comparison against the expected order.
        for (SortItem item : screen.brandAdapter.brands) rows.add(item.initial + ":" + item.name);
        // The expected list is sorted by name and tagged with the upper-case initial. Positions 3
        // and 4 share the initial M.
        assertEquals(Arrays.asList("D:daikin", "G:gree", "L:lg", "M:midea", "M:mitsubishi", "S:samsung"), rows);
        layout(screen.mRecyclerView, 1080, 4000);
        View midea = screen.mRecyclerView.findViewHolderForAdapterPosition(3).itemView;
        View mitsubishi = screen.mRecyclerView.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("M", ((TextView) midea.findViewById(R.id.tv_item_brand_tag)).getText().toString());
        assertEquals(View.VISIBLE, midea.findViewById(R.id.tv_item_brand_tag).getVisibility());
        // Only the first row of a run of one initial shows its tag; the second M row hides it with
        // GONE.
        assertEquals(View.GONE, mitsubishi.findViewById(R.id.tv_item_brand_tag).getVisibility());
        // The stored name is lower case, but the row shows it with a capital first letter.
        assertEquals("Mitsubishi", nameAt(screen.mRecyclerView, 4).getText().toString());
    }

    @Test
    public void typingFiltersTheBrandsIgnoringCaseAndClearingHidesTheResults() {
        BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        screen.mEditText.requestFocus();
        // Focus alone shows no clear icon while the field is empty.
        assertNull(screen.mEditText.getCompoundDrawables()[2]);
        screen.mEditText.setText("MI");
        assertEquals(View.VISIBLE, screen.mRlySearch.getVisibility());
        // Upper-case input matches lower-case names, and matches keep list order.
        assertEquals(Arrays.asList("midea", "mitsubishi"), screen.searchAdapter.brandNames);
        screen.mEditText.setText("xyz");
        assertEquals(0, screen.searchAdapter.getItemCount());
        // A query with no match leaves the result panel visible but empty.
        assertEquals(View.VISIBLE, screen.mRlySearch.getVisibility());
        tapTheClearIcon(screen.mEditText);
        // Clearing the text through the icon hides the result panel.
        assertEquals(View.GONE, screen.mRlySearch.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnTheWordBackClosesTheList() {
        BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        tapTheWord(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void touchingALetterScrollsToItsFirstBrand() {
        BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        // At 200 px only the first rows fit, so a jump to the M brands changes the first visible
        // position.
        layout(screen.mRecyclerView, 1080, 200);
        SideBar bar = screen.mSideBar;
        layout(bar, 60, 2700);
        int m = Arrays.asList(SideBar.letters).indexOf("M");
        long now = SystemClock.uptimeMillis();
        // The y value m * 100 + 50 aims at the middle of M's slot when each letter gets 100 px of
        // the 2700 px bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, m * 100 + 50, 0));
        // A second layout applies the scroll requested by the touch before the first visible row
        // is read.
        layout(screen.mRecyclerView, 1080, 200);
        int first = ((LinearLayoutManager) screen.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("midea", screen.brandAdapter.brands.get(first).name);
    }

    @Test
    public void theFirstChoiceAsksForARatingAndEachAnswerIsStoredBeforeTheTestScreen() {
        // Each pair is a dialog button and the rating_number it must leave stored: 3 for either
        // rating answer, 1 for later.
        int[][] answers = {{R.id.tv_rating_5_star, 3}, {R.id.tv_rating_worst, 3}, {R.id.tv_rating_later, 1}};
        for (int[] answer : answers) {
            BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
            // A stored 0 makes the first brand choice ask for a rating.
            CommandUtil.putInt(screen, "rating_number", 0);
            layout(screen.mRecyclerView, 1080, 4000);
            // Position 1 is the second brand in the sorted list.
            nameAt(screen.mRecyclerView, 1).performClick();
            assertTrue(RatingDialog.instance.isShowing());
            RatingDialog.instance.findViewById(answer[0]).performClick();
            assertEquals(answer[1], CommandUtil.getInt(screen, "rating_number", 0));
            Intent test = null;
            // More than one activity may have been started, so the whole queue is drained and the
            // last TestActivity intent is kept.
            for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null; started = shadowOf(screen).getNextStartedActivity()) {
                // Intents without a component, such as implicit ones, are skipped by the null
                // check instead of throwing.
                if (TestActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) test = started;
            }
            // A NullPointerException here means no TestActivity was started at all.
            assertEquals("gree", test.getStringExtra("brand"));
            AppState.idle();
        }
    }

    @Test
    public void onceRatedChoosingABrandFromTheSearchOpensTheTestScreenForIt() {
        BrandListActivity screen = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        // A stored 3 marks the rating as done, so the choice opens TestActivity with no dialog.
        CommandUtil.putInt(screen, "rating_number", 3);
        screen.mEditText.setText("sam");
        // The result list is laid out so the holder at position 0 exists.
        layout(screen.mRlySearch, 1080, 2000);
        nameAt(screen.mRlySearch, 0).performClick();
        assertNull(RatingDialog.instance);
        Intent test = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("samsung", test.getStringExtra("brand"));
    }
}
