/*
 * Stand-in for the ad SDK's obfuscated native load listener (the member names are the ones the
 * app overrides): b gets a failed load, c a loaded ad, a the dispatched items.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import ads.mediation.google.admob.core.common.AdErrorWrapper;
import ads.mediation.google.admob.core.common.AdResultBase;

public abstract class h_2 extends NativeAdCallbackBase {
    public abstract i.m.a.a.a.l0.p.a a(i.m.a.a.a.e0.a<List<i.m.a.a.a.l0.m_2>> result);

    public abstract void b(i.m.a.a.a.e0.b event);

    public abstract void c(i.m.a.a.a.e0.a<NativeAd> nativeAd);

    @Override
    public void onAdLoaded(AdResultBase<NativeAd> result) {
        c(new i.m.a.a.a.e0.a<>(result == null ? null : result.ad));
    }

    @Override
    public void onAdFailed(AdErrorWrapper error) {
        b(new i.m.a.a.a.e0.b(error));
    }
}
