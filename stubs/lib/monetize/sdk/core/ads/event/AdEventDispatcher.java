/*
 * Stand-in for the monetization SDK's view event dispatcher: nobody listens.
 */
package lib.monetize.sdk.core.ads.event;

import android.view.View;

public class AdEventDispatcher {
    public static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public void dispatch(View view) {
    }
}
