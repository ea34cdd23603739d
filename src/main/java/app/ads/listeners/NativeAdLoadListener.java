/*
 * Connects ad load outcomes to a TestAdView. Method b clears the view's adLoaded flag, adds one to
 * loadFailCount and requests a new load with the same activity, unit, id and listener. Method c
 * fills the view from a non-null NativeAd and sets adLoaded. TestAdTouchListener reads adLoaded to
 * decide whether a touch opens the fallback market link.
 */
package app.ads.listeners;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.nativead.h_2;
import i.m.a.a.a.l0.m_2;
import i.m.a.a.a.l0.p;

import java.util.List;
import java.util.Objects;

import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;

import app.remote.listener.TestAdViewListener;

public class NativeAdLoadListener extends h_2 {
    public final TestAdView adView;
    public final String adUnitId;

    public NativeAdLoadListener(TestAdView adView, String adUnitId) {
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public void b(i.m.a.a.a.e0.b event) {
        // Cleared first, so a touch made while the reload is pending still takes the fallback
        // path.
        adView.adLoaded = false;
        // The count is read from the view. If it was 2 before this call, it becomes 3 and no
        // reload is made.
        adView.loadFailCount++;
        // Retry loading until the third failure
        if (adView.loadFailCount == 3) {
            Objects.requireNonNull((TestAdViewListener) adView.adListener);
        } else {
            adView.loadAd(adView.activity, adView.adUnit, adUnitId, adView.adListener);
        }
    }

    @Override @Nullable
    public p.a a(i.m.a.a.a.e0.a<List<m_2>> result) {
        return null;
    }

    @Override
    public void c(i.m.a.a.a.e0.a<NativeAd> nativeAd) {
        // Only a non-null NativeAd is applied. Otherwise the view keeps its current state and
        // flag.
        if (nativeAd.a != null) {
            TestAdView.applyNativeAd(adView, nativeAd.a);
            adView.mediaView.setBackground(null);
            adView.adLoaded = true;
            Objects.requireNonNull((TestAdViewListener) adView.adListener);
        }
    }

}
