/*
 * A ConstraintLayout showing one ad card inflated from ad_layout_main. The constructor prefills
 * the card from the first map in AdDataStore.adList and attaches an AdTouchListener. bindNativeAd
 * then hands a loaded ad to setNativeAd, which overwrites those views with the ad's assets, sizes
 * the media view and registers each used view on the UnifiedNativeAdView. The activity field must
 * be set before binding an ad whose d() is non-null, since its display metrics give the media
 * height.
 */
package bravorix.air.conditioner.remote.control.ac.view.ad;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.c.b.a.a.u.i_2;
import c.c.b.a.e.a.jl2;
import c.c.b.a.e.a.o4;
import c.c.b.a.e.a.q2;
import c.h.a.a.a.b_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Map;

import bravorix.air.conditioner.remote.control.ac.R;
import bravorix.air.conditioner.remote.control.ac.data.AdDataStore;
import bravorix.air.conditioner.remote.control.ac.ui.listener.AdTouchListener;

public class MainAdView extends ConstraintLayout {


	public i_2 nativeAd;
	public b_2 adLoader;
	public Activity activity;
	public boolean loaded;
	public UnifiedNativeAdView nativeAdView;
	public ImageView iconView;
	public TextView headlineView;
	public TextView bodyView;
	public TextView callToActionView;
	public MediaView mediaView;
	public int adType;
	public RatingBar ratingBar;
	public TextView ratingText;
	public AdCallback callback;
	public String packageName = "";


	public MainAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.ad_layout_main, this);
		nativeAdView = findViewById(R.id.ad_un_view);
		iconView = findViewById(R.id.iv_icon);
		headlineView = findViewById(R.id.tv_headline);
		bodyView = findViewById(R.id.tv_body);
		callToActionView = findViewById(R.id.tv_download);
		mediaView = findViewById(R.id.media_view);

		ratingBar = findViewById(R.id.rating_bar);
		ratingText = findViewById(R.id.rating_num);
		// With an empty list the views keep the layout's own content; otherwise the package, name,
		// big, rating and id keys of entry 0 fill them.
		if(AdDataStore.adList.size() > 0){
			Map<String, String> item = AdDataStore.adList.get(0);
			packageName = item.get("package");
			String title = item.get("name");
			String desc = item.get("big");
			headlineView.setText(title);
			bodyView.setText(desc);
			String rating = item.get("rating");
			// A missing rating shows as 4.5; a non-numeric one makes parseFloat throw and the
			// constructor fail.
			if(rating == null){
				rating = "4.5";
			}
			ratingBar.setRating(Float.parseFloat(rating));
			ratingText.setText(rating);
			String adId = item.get("id");
			if(adId == null){
				adId = "1";
			}
			// A missing id counts as 1; ids other than 1, 2 and 3 keep the layout's default icon
			// and poster.
			switch (Integer.parseInt(adId)) {
				case 1:
					iconView.setImageResource(R.drawable.ic_all_remote_logo);
					mediaView.setBackgroundResource(R.drawable.img_all_remote_poster);
					break;
				case 2:
					iconView.setImageResource(R.drawable.ic_tv_cast_logo);
					mediaView.setBackgroundResource(R.drawable.img_tv_cast_poster);
					break;
				case 3:
					iconView.setImageResource(R.drawable.ic_vb_logo);
					mediaView.setBackgroundResource(R.drawable.img_vb_poster);
					break;
			}
		}
		nativeAdView.setOnTouchListener(new AdTouchListener(this));
	}

	/**
	 * Populates a {@link UnifiedNativeAdView} object with data from a given
	 * {@link i_2}.
	 *
	 * @param nativeAd the object containing the ad's assets
	 */
	private void setNativeAd(i_2 nativeAd) {

		// Stored before the checks, so a null ad still replaces the previous reference.
		this.nativeAd = nativeAd;

		if (nativeAd == null || nativeAd.d() == null)
			return;

		// Set the media view.
		nativeAdView.setMediaView(mediaView);

		// Size the media view's height from the content's aspect ratio and the screen width.
		jl2 mediaContent = (jl2) this.nativeAd.d();
		float aspectRatio = 0f;
		try {
			// If this throws, the ratio stays 0 and the height takes the half-width branch.
			aspectRatio = mediaContent.a.R();
		} catch (RemoteException e) {
			// Fall back to a ratio of 0.
		}
		// Usable width is screen width minus a 24dp margin on each side; at 1080px and density 3
		// that is 1080 - 72*2 = 936.
		int i = activity.getResources().getDisplayMetrics().widthPixels - (int)(24 * activity.getResources().getDisplayMetrics().density + 0.5f)*2;
		// Wider than 16:9 follows the ratio, e.g. 2.4 gives 936/2.4 = 390; anything else, 0
		// included, gives 936/2 = 468.
		if (aspectRatio > 16f/9) {
			mediaView.getLayoutParams().height = (int)(i / aspectRatio);
		} else {
			mediaView.getLayoutParams().height = (int)i/2;
		}

		o4 adImpl = (o4) this.nativeAd;
		q2 icon = adImpl.c_4;

		if (icon != null) {
			nativeAdView.setIconView(iconView);
			iconView.setImageDrawable(icon.b);
		} else {
			iconView.setVisibility(View.GONE);
		}

		String headline = nativeAd.c();
		String body = nativeAd.a();
		nativeAdView.setHeadlineView(headlineView);
		headlineView.setText(headline);

		Double starRating = nativeAd.e();
		// Null or non-positive ratings hide both bar and text, replacing the prefilled rating.
		if (starRating != null && starRating > 0) {
			nativeAdView.setStarRatingView(ratingBar);
			ratingBar.setVisibility(View.VISIBLE);
			ratingText.setVisibility(View.VISIBLE);
			ratingBar.setRating(starRating.floatValue());
			ratingText.setText(String.valueOf(starRating));
		} else {
			ratingBar.setVisibility(View.GONE);
			ratingText.setVisibility(View.GONE);
		}



		if (body != null) {
			nativeAdView.setBodyView(bodyView);
			bodyView.setText(body);
		} else {
			bodyView.setVisibility(View.GONE);
		}

		String callToAction = nativeAd.b();
		// With no call-to-action text the view keeps its layout text but is not registered with
		// the ad view.
		if (callToAction != null){
			nativeAdView.setCallToActionView(callToActionView);
			callToActionView.setText(callToAction);
		}

		// Called after the asset views are registered so the ad view knows which children belong
		// to the ad.
		nativeAdView.setNativeAd(nativeAd);

	}



	public UnifiedNativeAdView getNativeAdView() {
		return nativeAdView;
	}

	public interface AdCallback{

	}


	/**
	 * Static entry point for binding, since setNativeAd is private.
	 */
	public static void bindNativeAd(MainAdView ad, i_2 nativeAd) {
		ad.setNativeAd(nativeAd);
	}
}
