/*
 * Reacts to full-screen ad events for one AdSession. Dismissal clears the shared AdState.activeAd.
 * A failed show or a successful show logs under the AdsInformation tag, prefixed with the ad
 * identifier's name, and then finishes the session's activity if it is not already finishing.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {

   public final AdSession holder;

   public InterstitialAdCallback(AdSession holder) {
      super();
      this.holder = holder;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      AdState.activeAd = null;
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      AdSession session = this.holder;
      LogUtils.logJoined("[", session.adIdentifier.name(), "] open Ad is FailedToShowFullScreenContent", "AdsInformation");
      Activity activity = session.activity;
      if (!activity.isFinishing()) {
         if (activity != null) {
            activity.finish();
         }
      }

   }

   @Override
   public void onAdShowedFullScreenContent() {
      // Follows the same finishing rule as the failure path, so the activity is closed whether the
      // ad showed or failed to show.
      AdSession session = this.holder;
      AdIdentifier identifier = session.adIdentifier;
      String message = "open Ad is ShowedFullScreenContent " + session.activity + "}";
      Log.d("AdsInformation", "[" + identifier.name() + "] " + message);
      Activity activity = session.activity;
      if (!activity.isFinishing()) {
         if (activity != null) {
            activity.finish();
         }
      }

   }
}
