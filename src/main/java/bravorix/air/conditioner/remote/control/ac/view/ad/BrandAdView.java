/*
 * A ConstraintLayout subclass whose protected no-argument constructor passes a null Context to its
 * parent, and whose private method takes a native ad.
 */
package bravorix.air.conditioner.remote.control.ac.view.ad;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class BrandAdView extends ConstraintLayout {

    private void setNativeAd(NativeAd ad) {
        if (ad != null && ad.getMediaContent() != null) {
            Objects.requireNonNull(ad.getIcon());
            throw new NullPointerException();
        }
    }

    protected BrandAdView() {
        super(null);
    }

}
