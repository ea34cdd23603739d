/*
 * Stand-in for the mediation SDK's banner settings.
 */
package lib.mediation.ads.sdk.core.banner;

import java.util.ArrayList;
import java.util.List;

public class BannerConfig {
    public boolean autoRender;
    public final List<BannerEntry> entries = new ArrayList<>();
}
