/*
 * A ConstraintLayout with no inflated views: getNativeAdView returns null, and setNativeAd only
 * inspects the ad and its icon when the ad and its d() are non-null.
 */
package bravorix.air.conditioner.remote.control.ac.view.ad;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.c.b.a.a.u.i_2;
import c.c.b.a.e.a.o4;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

public class RemoteAdView extends ConstraintLayout {


	protected RemoteAdView() {
		super(null);
	}


	private void setNativeAd(i_2 nativeAd) {

		if (nativeAd != null && nativeAd.d() != null) {
			Objects.requireNonNull(((o4) nativeAd).c_4);
			// There is no ad view here to bind the ad into.
			throw null;
		}
	}

	public UnifiedNativeAdView getNativeAdView() {
		return null;
	}



}
