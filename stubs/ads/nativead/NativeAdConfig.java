/*
 * Stand-in for the ad layer's native ad settings: native ads are off and not reused.
 */
package ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdConfig {
    public boolean nativeEnabled;
    public boolean reuseAds;
    public long expireMillis = 3000000L;
    public NativeAdOptions nativeAdOptions = new NativeAdOptions();

    public boolean canLoad() {
        return nativeEnabled;
    }
}
