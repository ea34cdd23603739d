/*
 * Card-shaped view that inflates a small ad layout and fills it once from the first entry in
 * ItemCache.items. It then hands itself to a click listener set on the inner root view. Its fields
 * are public, so packageName and utm stay readable by other classes after construction.
 */
package bravorix.air.conditioner.remote.control.ac.view.ad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import java.util.Map;

import bravorix.air.conditioner.remote.control.ac.R;

import app.helper.ItemCache;
import app.ads.listeners.OurSmallAdClickListener;

public class OurSmallAd extends CardView {
    /**
     * Default tag; setUtm can overwrite it at any time after construction.
     */
    public String utm = "100ac_small_ad";
    /**
     * Empty until the first cached entry sets it, and null if that entry has no "package" key.
     */
    public String packageName = "";
    public CardView rootView;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public TextView ratingNumView;

    public OurSmallAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Zero elevation and a transparent background leave only the inflated layout's own styling
        // visible.
        this.setCardElevation(0f);
        this.setCardBackgroundColor(Color.TRANSPARENT);

        // The layout is attached to this card, so the findViewById calls below can reach the
        // inflated views.
        LayoutInflater.from(context).inflate(R.layout.ad_layout_small, this, true);
        rootView = findViewById(R.id.cl_ad_root);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        bodyView = findViewById(R.id.tv_body1);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);


        if (ItemCache.items.size() > 0) {
            // The loop breaks after its first pass, so only the first entry is shown. An empty
            // list keeps the layout's defaults.
            for (Map<String, String> app : ItemCache.items) {
                this.packageName = app.get("package");
                this.headlineView.setText(app.get("name"));
                this.bodyView.setText(app.get("big"));
                // A missing rating falls back to "4.5". A value that isn't a number makes
                // parseFloat throw NumberFormatException.
                String rating = app.get("rating") == null ? "4.5" : app.get("rating");
                this.ratingBar.setRating(Float.parseFloat(rating));
                this.ratingNumView.setText(rating);
                int id = Integer.parseInt(app.get("id") == null ? "1" : app.get("id"));
                // A missing id counts as 1. Ids other than 1, 2 or 3 leave the icon the layout
                // set.
                switch (id) {
                    case 1:
                        this.iconView.setImageResource(R.drawable.ic_all_remote_logo);
                        break;
                    case 2:
                        this.iconView.setImageResource(R.drawable.ic_tv_cast_logo);
                        break;
                    case 3:
                        this.iconView.setImageResource(R.drawable.ic_vb_logo);
                        break;
                }
                break;
            }
        }

        // The listener receives this whole view, not just the clicked root.
        rootView.setOnClickListener(new OurSmallAdClickListener(this));
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }
}
