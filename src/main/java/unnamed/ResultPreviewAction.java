/*
 * invoke switches on the stored code and acts only through the fragment it was built with. On each
 * call it reaches preferences, ad managers, connectivity and the repository through the fragment's
 * dependency component. Codes outside 0 to 4 return Unit without touching the fragment. The save
 * path in code 3 resets three fragment fields, starts at most one ad load, and then posts the
 * fragment's retry action to its handler.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview;

import kotlin.Unit;

/**
 * Actions for the result preview screen: 0 save (asking for the storage permission first), 1 up,
 * 2 clear result and exit, 3 save with an optional ad, 4 premium. Only the app's cases are kept
 * here; the rest of the class stays in left-out/.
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
      switch (action) {
         case 0:
            // Without storage permission, the request receives a MultiCaseCallback on this
            // fragment with code 27 instead of saving now.
            if (fragment.hasStoragePermissions()) {
               fragment.checkAndSave();
            } else {
               fragment.requestStoragePermissions(new MultiCaseCallback(fragment, 27));
            }

            return Unit.INSTANCE;
         case 1:
            fragment.navigateToId(R.id.fragmentResultPreview);

            return Unit.INSTANCE;
         case 2:
            // The enhanced bitmap is cleared before navigating, so the repository no longer holds
            // it after code 2.
            fragment.getDiComponent().getEnhancerRepository().enhancedBitmap = null;
            fragment.navigateToId(R.id.fragmentResultPreview);

            return Unit.INSTANCE;
         case 3:
            // A stored 0 saves once with no ad. An absent preference reads as 1, the interstitial
            // type.
            if (fragment.getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1) == 0) {
               fragment.saveOnce();
            } else {
               // The overlay and the shared processing flag are set only while the fragment is
               // added, but the field resets below run either way.
               if (fragment.isAdded()) {
                  fragment.binding.loadingOverlay.root.setVisibility(View.VISIBLE);

                  ProcessingState.isProcessing = true;
               }

               // These fields are reset before each ad attempt, and only the no-ad branch sets
               // autoStart back to true.
               fragment.inSetup = false;
               fragment.autoStart = false;
               fragment.saveAttempts = 0;
               int saveWatchAdType = fragment.getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);

               // Types 1 and 2 load an interstitial or a rewarded ad, passing the premium and
               // connectivity states and a callback on this fragment with code 0 or 2. A stored 3,
               // for example, loads nothing and only sets autoStart.
               if (saveWatchAdType == 1) {
                  fragment.getDiComponent().getInterstitialAdsManager()
                        .load(fragment.getActivity(), fragment.getStringSafe(R.string.admob_inter_save_screen_ids),
                        AdIdentifier.INTER_SAVE_SCREEN, 1, fragment.getDiComponent().getAppPreferences().isPremium(),
                        fragment.getDiComponent().getInternetManager().isConnected(), new AdResultCallback(fragment, 0));
               } else if (saveWatchAdType == 2) {
                  FragmentActivity activity = fragment.getActivity();
                  String adUnitIds = fragment.getStringSafe(R.string.admob_rewarded_inter_save_ids);
                  AdIdentifier identifier = AdIdentifier.REWARD_INTER_SAVE;
                  boolean adEnabled = fragment.getDiComponent().getAppPreferences().isPremium();
                  boolean enable = fragment.getDiComponent().getInternetManager().isConnected();

                  AdResultCallback callback = new AdResultCallback(fragment, 2);

                  fragment.getDiComponent().getRewardedAdManager().load(activity, adUnitIds, identifier, adEnabled, enable, callback);
               } else {
                  fragment.autoStart = true;
               }

               // Posted for every ad type, including the no-ad case where the load has already
               // ended.
               fragment.handler.post(fragment.retryAction);
            }

            return Unit.INSTANCE;
         case 4:
            fragment.navigateTo(R.id.fragmentResultPreview, R.id.action_global_fragmentPremium);

            return Unit.INSTANCE;
         // Any other code, including negative ones, returns Unit and leaves the fragment
         // untouched.
         default:
            return Unit.INSTANCE;
      }
   }
}
