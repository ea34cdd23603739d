/*
 * Native ad view that first shows a placeholder built from the first ItemCache entry, then binds a
 * real ad's assets into the inner NativeAdView once one is applied. loadAd stores the activity, ad
 * unit and callback. It then passes NativeAdManager a request built around this view, together
 * with a NativeAdLoadListener. applyNativeAd is the outside entry to the private setNativeAd.
 * setNativeAd reads activity for screen metrics, so loadAd must run before any ad is applied.
 */
package bravorix.air.conditioner.remote.control.ac.view.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.nativead.NativeAdManager;
import ads.nativead.NativeAdRequest;
import app.ads.consent.AdUnit;

import java.util.Map;

import bravorix.air.conditioner.remote.control.ac.R;

import app.helper.ItemCache;
import app.ads.listeners.NativeAdLoadListener;
import app.ads.listeners.TestAdTouchListener;

public class TestAdView extends ConstraintLayout {
    /**
     * Set only by loadAd. setNativeAd dereferences it, so it must be non-null by then.
     */
    public Activity activity;
    public NativeAd nativeAd;
    public AdUnit adUnit;
    public TestAdView.Callback adListener;
    public int position;
    public boolean adLoaded;
    public int loadFailCount;
    public String packageName = "";
    public NativeAdView nativeAdView;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public MediaView mediaView;
    public RatingBar ratingBar;
    public TextView ratingNumView;


    public TestAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ad_layout_test, this);
        nativeAdView = findViewById(R.id.ad_un_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        bodyView = findViewById(R.id.tv_body);
        callToActionView = findViewById(R.id.tv_download);
        mediaView = findViewById(R.id.media_view);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);

        // Same placeholder fill as OurSmallAd: the loop stops after the first entry, and unknown
        // ids leave both icon and poster unchanged.
        if (ItemCache.items.size() > 0) {
            for (Map<String, String> app : ItemCache.items) {
                this.packageName = app.get("package");
                String headline = app.get("name");
                String body = app.get("big");
                this.headlineView.setText(headline);
                this.bodyView.setText(body);
                String rating = app.get("rating") == null ? "4.5" : app.get("rating");
                this.ratingBar.setRating(Float.parseFloat(rating));
                this.ratingNumView.setText(rating);
                int id = Integer.parseInt(app.get("id") == null ? "1" : app.get("id"));
                switch (id) {
                    case 1:
                        this.iconView.setImageResource(R.drawable.ic_all_remote_logo);
                        // The poster is set as the MediaView's background, not its content.
                        this.mediaView.setBackgroundResource(R.drawable.img_all_remote_poster);
                        break;
                    case 2:
                        this.iconView.setImageResource(R.drawable.ic_tv_cast_logo);
                        this.mediaView.setBackgroundResource(R.drawable.img_tv_cast_poster);
                        break;
                    case 3:
                        this.iconView.setImageResource(R.drawable.ic_vb_logo);
                        this.mediaView.setBackgroundResource(R.drawable.img_vb_poster);
                        break;
                }
                break;
            }
        }


        // Touches on the inner ad view go to a listener that holds this view.
        this.nativeAdView.setOnTouchListener(new TestAdTouchListener(this));
    }

    /**
     * Static wrapper that lets callers outside the class reach the private setNativeAd.
     */
    public static void applyNativeAd(TestAdView view, NativeAd ad) {
        view.setNativeAd(ad);
    }

    private void setNativeAd(NativeAd ad) {
        // The ad is stored before the media check, so a null ad, or one without media, still
        // replaces the field.
        this.nativeAd = ad;

        // Without media content the method returns here. No asset views are registered and the
        // placeholder stays.
        if (ad != null && ad.getMediaContent() != null) {
            nativeAdView.setMediaView(mediaView);
            float aspectRatio = this.nativeAd.getMediaContent().getAspectRatio();
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Converts 24 dp to pixels with rounding. At density 3.0 that is 72.5, truncated to
            // 72.
            int horizontalMargin = (int) (24 * activity.getResources().getDisplayMetrics().density + 0.5f);
            int availableWidth = screenWidth - horizontalMargin * 2;
            // Media wider than 16:9 keeps its own ratio; anything narrower gets a height of half
            // the width. Example: a 1080 px screen at density 3.0 leaves 936 px. A ratio of 2.4
            // then gives 390, and a ratio of 1.5 gives 468.
            if (aspectRatio > 16f / 9f) {
                mediaView.getLayoutParams().height = (int) (availableWidth / aspectRatio);
            } else {
                mediaView.getLayoutParams().height = availableWidth / 2;
            }
        } else {
            return;
        }
        // A missing icon hides the view rather than keeping the placeholder logo.
        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            nativeAdView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }
        String headline = ad.getHeadline();
        String body = ad.getBody();

        // The headline view is registered even when the headline is null.
        nativeAdView.setHeadlineView(headlineView);
        headlineView.setText(headline);
        Double starRating = ad.getStarRating();
        // A null, zero or negative rating hides both the bar and its number. A rating of 4.5 shows
        // as "4.5".
        if (starRating != null && starRating > 0) {
            nativeAdView.setStarRatingView(ratingBar);
            ratingBar.setVisibility(VISIBLE);
            ratingNumView.setVisibility(VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            this.ratingNumView.setText(String.valueOf(starRating));
        } else {
            ratingBar.setVisibility(GONE);
            ratingNumView.setVisibility(GONE);
        }
        if (body != null) {
            nativeAdView.setBodyView(bodyView);
            bodyView.setText(body);
        } else {
            bodyView.setVisibility(GONE);
        }
        String callToAction = ad.getCallToAction();
        // A null call-to-action leaves the button visible with its layout text, and it is not
        // registered.
        if (callToAction != null) {
            nativeAdView.setCallToActionView(callToActionView);
            callToActionView.setText(callToAction);
        }
        // The ad is registered last, after every asset view above has been attached to the
        // NativeAdView.
        nativeAdView.setNativeAd(ad);
    }

    public void loadAd(Activity activity, AdUnit adUnit, String adUnitId, TestAdView.Callback callback) {
        this.activity = activity;
        this.adUnit = adUnit;
        this.adListener = callback;
        // adLoaded is reset on every request, so a view that is reused starts out unloaded.
        this.adLoaded = false;
        NativeAdManager manager = NativeAdManager.instance;
        // The load listener gets this view and the unit id. The request gets this view in two of
        // its argument slots.
        NativeAdLoadListener adListener = new NativeAdLoadListener(this, adUnitId);
        NativeAdOptions options = manager.getConfig().nativeAdOptions;
        NativeAdRequest request = new NativeAdRequest(
                adUnit,
                adUnitId,
                TestAdView.this,
                options,
                0,
                TestAdView.this
        );
        manager.loadAd(activity, request, adListener);
    }

    /**
     * Empty marker type, used only to type the callback passed to loadAd.
     */
    public interface Callback {
    }

}
