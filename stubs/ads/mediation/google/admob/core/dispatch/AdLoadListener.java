/*
 * Stand-in for the AdMob mediation core's view event listener.
 */
package ads.mediation.google.admob.core.dispatch;

import java.util.List;

import ads.mediation.google.admob.core.common.AdEvent;
import ads.mediation.google.admob.core.common.AdResultBase;

public interface AdLoadListener {
    AdDispatchAction.AdDispatchResult onDispatch(AdResultBase<List<AdItem>> result);

    void onEvent(AdEvent event);

    void onResult(AdResultBase<List<AdItem>> result);
}
