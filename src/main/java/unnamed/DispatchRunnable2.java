package unnamed;

import android.os.Handler;
import android.util.Log;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems;

public final class DispatchRunnable2 implements Runnable
{
    public final int kind;
    public final Object target;
    
    public DispatchRunnable2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Only the app's cases are kept here; the rest of the class stays in left-out/.
     */
    @Override
    public final void run() {
            final int kind = this.kind;
            final Object target = this.target;
            switch (kind) {
                case 0: {
                    final FragmentSavedItems savedItems = (FragmentSavedItems)target;
                    final Handler mainHandler = savedItems.mainHandler;
                    final DispatchRunnable2 timeoutRunnable = savedItems.timeoutRunnable;
                    // Any queued timeout is removed first, so at most one check is ever pending.
                    mainHandler.removeCallbacks(timeoutRunnable);
                    final int adAttempts = savedItems.adAttempts;
                    // The check is retried every second until the ad is pending, up to 12 attempts
                    // (about 12 s). After that, the interstitial path runs anyway with isAdPending
                    // forced true.
                    if (adAttempts < 12) {
                        final int nextAttempt = adAttempts + 1;
                        try {
                            // The counter is advanced before anything that can throw, so a failing
                            // attempt still counts toward the limit.
                            savedItems.adAttempts = nextAttempt;
                            if (savedItems.isAdPending) {
                                savedItems.showInterstitialThenOpen();
                            }
                            else {
                                mainHandler.postDelayed(timeoutRunnable, 1000L);
                            }
                        }
                        catch (Exception ex) {
                            // A failed attempt is only logged, and no further check is scheduled
                            // after it.
                            Log.e("AdsInformation", String.valueOf(ex.getMessage()));
                        }
                    }
                    else {
                        savedItems.isAdPending = true;
                        savedItems.showInterstitialThenOpen();
                    }
                    break;
                }
            }
    }
}
