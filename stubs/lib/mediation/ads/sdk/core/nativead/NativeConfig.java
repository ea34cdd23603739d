/*
 * Stand-in for the mediation SDK's native ad settings.
 */
package lib.mediation.ads.sdk.core.nativead;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.NativeAdRequestWrapper;

public class NativeConfig {
    public boolean autoRender;
    public final List<NativeAdRequestWrapper> entries = new ArrayList<>();
}
