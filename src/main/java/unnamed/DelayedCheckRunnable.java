/*
 * Runs one of three delayed checks, chosen by kind, on a target passed as Object and cast in each
 * case. Kind 0 re-posts the fragment's own timeoutRunnable through mainHandler, so the fragment
 * and these runs share adAttempts and isAdPending as retry state. Kind 1 re-posts the scroll
 * view's scrollCheckRunnable every 100 ms until scrollX stops changing, then snaps the seek bar's
 * scroll view. Kind 2 finishes the interstitial activity if it is still live. Any throwable
 * leaving a case is thrown again unchanged.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.HorizontalScrollView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems;

/**
 * Pruned copy of the multi-case runnable (the full original, DispatchRunnable2, stays in
 * left-out/): only the app cases the build constructs, each a check posted to run later. Kind 0:
 * the saved items' wait for the interstitial; kind 1: the BiDirectionalSeekBar's scroll-stop check;
 * kind 2: the app-open activity's timeout.
 */
public final class DelayedCheckRunnable implements Runnable
{
    /**
     * Selects the case in run, and a kind outside 0 to 2 matches no case, so run does nothing.
     */
    public final int kind;
    /**
     * Each case casts this to its own type, so a target of the wrong type throws
     * ClassCastException, which rethrow passes on.
     */
    public final Object target;
    
    public DelayedCheckRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        try {
            final int kind = this.kind;
            final Object target = this.target;
            switch (kind) {
                case 0: {
                    final FragmentSavedItems savedItems = (FragmentSavedItems)target;
                    final Handler mainHandler = savedItems.mainHandler;
                    // This is the runnable posted again below. Using the fragment's field rather
                    // than this keeps removeCallbacks and postDelayed on the same instance.
                    final DelayedCheckRunnable timeoutRunnable = savedItems.timeoutRunnable;
                    // Any queued timeout is removed first, so at most one check is ever pending.
                    mainHandler.removeCallbacks(timeoutRunnable);
                    // Worked case: with adAttempts at 11 and no ad pending, the count becomes 12
                    // and a recheck is posted. That recheck sees 12, takes the else branch and
                    // forces the interstitial.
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
                        // The flag is set before the call, so anything reading it during that call
                        // finds it true.
                        savedItems.isAdPending = true;
                        savedItems.showInterstitialThenOpen();
                    }
                    break;
                }
                case 1: {
                    // Each scroll view carries its own lastScrollX and scrollCheckRunnable, so
                    // each view runs its own chain of checks.
                    final ObservableScrollView scrollView = (ObservableScrollView)target;
                    // If scrollX has not changed since the previous check, 100 ms earlier,
                    // scrolling is taken to have stopped.
                    if (scrollView.lastScrollX - scrollView.getScrollX() == 0) {
                        final ScrollStopListener listener = scrollView.scrollStopListener;
                        if (listener != null) {
                            // The listener is cast to SeekBarScrollHandler, so any other
                            // implementation makes this case throw.
                            final SeekBarScrollHandler handler = (SeekBarScrollHandler)listener;
                            final BiDirectionalSeekBar seekBar = handler.seekBar;
                            // This runs before the null check on the scroll view, so seekBar must
                            // be non-null even when there is no view to scroll.
                            final int scrollX = seekBar.targetScrollX();
                            final HorizontalScrollView targetScroll = handler.scrollView;
                            if (targetScroll != null) {
                                // The view snaps to the seek bar's target position, and the
                                // indicator's scale returns to 1 over 150 ms.
                                targetScroll.smoothScrollTo(scrollX, 0);
                            }
                            final View indicator = seekBar.indicatorView;
                            if (indicator != null) {
                                // Every animator step is null-checked, and a null at any step
                                // skips the animation.
                                final ViewPropertyAnimator animate = indicator.animate();
                                if (animate != null) {
                                    final ViewPropertyAnimator scaleX = animate.scaleX(1.0f);
                                    if (scaleX != null) {
                                        final ViewPropertyAnimator scaleY = scaleX.scaleY(1.0f);
                                        if (scaleY != null) {
                                            final ViewPropertyAnimator setDuration = scaleY.setDuration(150L);
                                            if (setDuration != null) {
                                                setDuration.start();
                                            }
                                        }
                                    }
                                }
                            }
                            // Clearing the flag only after the snap keeps the snap's own scroll
                            // from counting as user scrolling.
                            handler.isScrolling = false;
                        }
                        // Once the stop is handled the check is not posted again, which ends this
                        // chain.
                        break;
                    }
                    // Still scrolling: remember the position and check again shortly
                    scrollView.lastScrollX = scrollView.getScrollX();
                    // Worked case: a scrollX of 240 now and 240 at the last check gives a
                    // difference of 0 and stops the chain. A scrollX of 240 against 200 stores 240
                    // and checks again in 100 ms.
                    scrollView.postDelayed(scrollView.scrollCheckRunnable, 100L);
                    break;
                }
                case 2: {
                    final InterstitialActivity interstitialActivity = (InterstitialActivity)target;
                    // An activity already finishing is left alone, so finish() is not called on it
                    // twice.
                    if (interstitialActivity.isFinishing()) {
                        break;
                    }
                    Log.d("AdsInformation", "open Ad is InterstitalActivity");
                    interstitialActivity.finish();
                    break;
                }
            }
        }
        catch (Throwable t) {
            // rethrow is typed to return RuntimeException, so this line compiles as a throw, yet
            // the original Throwable escapes unwrapped, checked ones included.
            throw rethrow(t);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
