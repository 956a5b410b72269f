/*
 * A runnable posted on the result screen's handler; only kind 28 does anything. Each run reads the
 * ad type from preferences and checks whether that ad is loaded. It then either continues the
 * save, or counts a try and posts itself again a second later. saveAttempts and autoStart live on
 * the fragment.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview;

/**
 * A posted task of the result screen. Kind 28 waits for the save-screen ad: once a second until
 * the ad is ready, its load has ended (autoStart) or 12 tries have passed, then it goes on with the
 * save. It stops once the image is saved or the screen is gone.
 */
public final class ProgressTask implements Runnable {
    public final FragmentResultPreview fragment;
    public final int kind;

    public ProgressTask(FragmentResultPreview fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 28) {
            return;
        }
        // A detached fragment, or one still in setup, ends the chain without posting again.
        if (!fragment.isAdded() || fragment.inSetup) {
            return;
        }
        // The type defaults to 1 when unset. Type 1 checks the interstitial, type 2 the rewarded
        // ad, and any other value counts as not ready.
        int type = fragment.getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);
        boolean ready = type == 1 ? fragment.getDiComponent().getInterstitialAdsManager().isLoaded()
                : type == 2 && fragment.getDiComponent().getRewardedAdManager().isLoaded();
        // Starting from saveAttempts 0, the runs with counts 0 to 11 each post again. The run that
        // sees 12 continues, about 12 seconds after the first.
        if (fragment.autoStart || ready || fragment.saveAttempts >= 12) {
            fragment.proceedAfterAd();
            return;
        }
        fragment.saveAttempts++;
        fragment.handler.postDelayed(this, 1000L);
    }
}
