/*
 * Ad callbacks for the remote screen: a failed banner load hides the activity's own small ad view,
 * a successful load does nothing, and createAdRequestInfo returns null for every ad list.
 */
package app.remote.listener;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import java.util.List;

import bravorix.air.conditioner.remote.control.ac.view.activity.RemoteActivity;
import sdk.ads.listener.BaseAdListener;
import sdk.ads.model.AdItem;
import sdk.ads.model.dispatch.AdDispatchResult;
import sdk.ads.result.AdEvent;
import sdk.ads.result.AdResultBase;

public class RemoteAdListener extends BaseAdListener {
   public final RemoteActivity activity;

   @Override
   public void onAdFailed(AdResultBase<AdView> result) {
      // GONE rather than INVISIBLE, so the failed ad area takes no space in the layout.
      this.activity.mOurSmallAd.setVisibility(View.GONE);
   }

   @Override
   public void onAdLoaded(AdEvent event) {
   }

   @Override
   @Nullable
   public AdDispatchResult createAdRequestInfo(AdResultBase<List<AdItem>> result) {
      return null;
   }

   public RemoteAdListener(RemoteActivity activity) {
      this.activity = activity;
   }
}
