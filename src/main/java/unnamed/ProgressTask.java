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
        FragmentResultPreview f = fragment;
        if (!f.isAdded() || f.inSetup) {
            return;
        }
        int type = f.getDiComponent().getAppPreferences().sharedPreferences.getInt("saveWatchAdType", 1);
        boolean ready = type == 1 ? f.getDiComponent().getInterstitialAdsManager().isLoaded()
                : type == 2 && f.getDiComponent().getRewardedAdManager().isLoaded();
        if (f.autoStart || ready || f.saveAttempts >= 12) {
            f.proceedAfterAd();
            return;
        }
        f.saveAttempts++;
        f.handler.postDelayed(this, 1000L);
    }
}
