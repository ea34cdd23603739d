/*
 * Callback object for the test screen's ad view, built from the test activity.
 */
package app.remote.listener;

import bravorix.air.conditioner.remote.control.ac.view.activity.TestActivity;
import bravorix.air.conditioner.remote.control.ac.view.ad.TestAdView;

public class TestAdViewListener implements TestAdView.Callback {
   public TestAdViewListener(TestActivity activity) {
   }
}
