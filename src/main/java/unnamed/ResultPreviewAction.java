package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview;

/**
 * Actions for the result preview screen: 0 proceed or prepare, 1 up, 2 clear result and exit, 3
 * save with an optional ad, 4 premium, anything else dismisses the popup.
 */
public final class ResultPreviewAction implements NoArgAction {

   public final int action;
   public final FragmentResultPreview fragment;

   public ResultPreviewAction(FragmentResultPreview fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int i = this.action;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      FragmentResultPreview fragment = this.fragment;
      switch (i) {
         case 0:
            if (fragment.isReady()) {
               fragment.proceed();
            } else {
               fragment.prepare(new PendingAction(fragment, 27));
            }

            return unit;
         case 1:
            fragment.navigateUp();

            return unit;
         case 2:
            // The held result is cleared before leaving the screen.
            fragment.services().resultHolder().result = null;
            fragment.exitFrom(R.id.fragmentResultPreview);

            return unit;
         case 3:
            // saveWatchAdType defaults to 1 when unset. 0 saves at once, 1 shows an interstitial,
            // 2 a rewarded ad, and any other value skips ads.
            if (fragment.services().settings().prefs.getInt("saveWatchAdType", 1) == 0) {
               fragment.saveResult();
            } else {
               // The overlay is shown only while the fragment is added. The flags below are reset
               // either way.
               if (fragment.isAdded()) {
                  ViewDataBinding binding = fragment.binding;
                  ResultPreviewBinding previewBinding = (ResultPreviewBinding) binding;

                  binding.getClass();
                  View view = previewBinding.loadingAd.overlay;
                  view.getClass();
                  view.setVisibility(View.VISIBLE);

                  AdFlags.showing = true;
               }

               // Reset before each attempt so the progress task starts from a clean state.
               fragment.adShown = false;
               fragment.adFinished = false;
               fragment.tickCount = 0;
               // Read again here, so a change since the first read picks the branch below.
               int saveWatchAdType = fragment.services().settings().prefs.getInt("saveWatchAdType", 1);

               if (saveWatchAdType == 1) {
                  fragment.services().interstitialAds()
                        .show(fragment.getActivity(), fragment.stringOf(R.string.admob_inter_save_screen_ids),
                        AdIdentifier.INTER_SAVE_SCREEN, 1, fragment.services().settings().isAdEnabled(),
                        fragment.services().adConfig().isEnabled(), new AdResultCallback(fragment, 0));
               } else if (saveWatchAdType == 2) {
                  RewardedAds rewardedAds = fragment.services().rewardedAds();
                  FragmentActivity activity = fragment.getActivity();
                  String adUnitIds = fragment.stringOf(R.string.admob_rewarded_inter_save_ids);
                  AdIdentifier identifier = AdIdentifier.REWARD_INTER_SAVE;
                  boolean adEnabled = fragment.services().settings().isAdEnabled();
                  boolean enable = fragment.services().adConfig().isEnabled();

                  AdResultCallback callback = new AdResultCallback(fragment, 2);
                  rewardedAds.getClass();

                  RewardedAds.show(activity, adUnitIds, identifier, adEnabled, enable, callback);
               } else {
                  fragment.adFinished = true;
               }

               // Posted for every ad type, including the no-ad case where adFinished is already
               // true.
               fragment.handler.post(fragment.progressTask);
            }

            return unit;
         case 4:
            fragment.navigate(R.id.fragmentResultPreview, R.id.action_global_fragmentPremium);

            return unit;
         case 5:
            fragment.dismissPopup();

            return unit;
         default:
            fragment.dismissPopup();

            return unit;
      }
   }
}
