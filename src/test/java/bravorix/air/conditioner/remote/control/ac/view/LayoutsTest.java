/*
 * Inflates every standalone layout listed in LOOKUPS under the app theme. For each layout it
 * checks that every id the code later looks up resolves to a view of the expected class. Each row
 * holds a layout id followed by (view id, class) pairs, so the check walks the row from index 1 in
 * steps of two. Rows with only a layout prove just that the layout inflates. The two knob layouts
 * are merge layouts and go straight into a ConstraintLayout host; every other layout gets a
 * throwaway FrameLayout parent and is not attached to it.
 */
package bravorix.air.conditioner.remote.control.ac.view;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bravorix.air.conditioner.remote.control.ac.R;

/**
 * Robolectric supplies real resources and the Android widget classes, so the layouts inflate on
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each layout the code inflates by itself, with the views it then looks up and their classes. */
    static final Object[][] LOOKUPS = {
            {R.layout.item_remote, R.id.aiv_item_remote, AppCompatImageView.class, R.id.tv_item_remote, TextView.class, R.id.group_item_remote, Group.class, R.id.group_item_add, Group.class},
            {R.layout.item_brand_list, R.id.tv_item_brand_tag, TextView.class, R.id.v_item_brand_line1, View.class, R.id.tv_item_brand_name, TextView.class, R.id.v_item_brand_line2, View.class},
            {R.layout.item_ac_key, R.id.tv_item_ac_key, TextView.class},
            {R.layout.dialog_main_more, R.id.llc_more_feedback, View.class, R.id.llc_more_shape, View.class, R.id.llc_more_policy, View.class, R.id.llc_more_apps, View.class},
            {R.layout.dialog_rating, R.id.tv_rating_5_star, TextView.class, R.id.tv_rating_worst, TextView.class, R.id.tv_rating_later, TextView.class},
            {R.layout.dialog_delete, R.id.tv_dialog_delete_tip, TextView.class, R.id.tv_dialog_cancel, TextView.class, R.id.tv_dialog_delete, TextView.class},
            {R.layout.dialog_test, R.id.tv_test_no, TextView.class, R.id.tv_test_yes, TextView.class},
            {R.layout.view_knob_seekbar, R.id.aiv_knob_track, AppCompatImageView.class, R.id.aiv_knob_thumb, AppCompatImageView.class, R.id.aiv_knob_thumb_point, AppCompatImageView.class},
            {R.layout.view_seekbar, R.id.aiv_seekbar_knob_bg, AppCompatImageView.class, R.id.aiv_seekbar_knob, AppCompatImageView.class, R.id.aiv_seekbar_point, AppCompatImageView.class,
                    R.id.tv_seekbar_min, TextView.class, R.id.tv_seekbar_max, TextView.class, R.id.tv_seekbar_temp, TextView.class, R.id.tv_seekbar_temp_unit, TextView.class},
            {R.layout.ad_layout_small, R.id.cl_ad_root, CardView.class, R.id.iv_icon, ImageView.class, R.id.tv_headline, TextView.class, R.id.tv_body1, TextView.class, R.id.rating_bar, RatingBar.class, R.id.rating_num, TextView.class},
            {R.layout.ad_layout_test, R.id.ad_un_view, NativeAdView.class, R.id.iv_icon, ImageView.class, R.id.tv_headline, TextView.class, R.id.tv_body, TextView.class,
                    R.id.tv_download, TextView.class, R.id.media_view, MediaView.class, R.id.rating_bar, RatingBar.class, R.id.rating_num, TextView.class},
            {R.layout.layout_open_ad_loading},
            {R.layout.layout_open_ad_background},
    };

    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeLooksUp() {
        // Wrapping the application in AppTheme lets theme attributes used by the AppCompat,
        // CardView and ad views resolve while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] lookup : LOOKUPS) {
            // Element 0 of a row is always the layout id; a row that breaks this fails on the cast
            // rather than silently.
            int layout = (Integer) lookup[0];
            // merge layouts (the knobs) inflate into the ConstraintLayout they belong to
            FrameLayout parent = new FrameLayout(inflater.getContext());
            // A fresh host for each row keeps children merged in by earlier rows out of later
            // lookups.
            ConstraintLayout host = new ConstraintLayout(inflater.getContext());
            // With attachToRoot true, inflate returns the host itself, so the lookups search the
            // host holding the merged children. With false it returns the layout's own root, which
            // only borrows the parent's layout params.
            View root = layout == R.layout.view_knob_seekbar || layout == R.layout.view_seekbar
                    ? inflater.inflate(layout, host, true) : inflater.inflate(layout, parent, false);
            // lookup[i] is an id and lookup[i + 1] its class. The view_seekbar row has seven
            // pairs, so i runs 1, 3, …, 13.
            for (int i = 1; i < lookup.length; i += 2) {
                View view = root.findViewById((Integer) lookup[i]);
                // isInstance is false for null, so a missing id fails the same way as a wrong
                // class. The message is the id's entry name, so a failure names the view rather
                // than a bare integer.
                assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) lookup[i]),
                        ((Class<?>) lookup[i + 1]).isInstance(view));
            }
        }
    }
}
