/*
 * One Runnable type carries many unrelated deferred actions, selected by an integer kind fixed at
 * construction, so a single class can be posted to handlers, views or executors. run casts the
 * stored target to the type its kind expects and performs that action, such as shutting down an
 * executor or thread, closing surface outputs, detaching a view, polling for a scroll stop, or
 * waiting a bounded number of rounds for an interstitial ad. Every Throwable raised inside,
 * checked ones included, leaves run unwrapped through rethrow.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.SurfaceProcessorNode$Out;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.camera.FragmentCamera;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.mbridge.msdk.config.component.midi.MidiCpt;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.out.strategy.component.NativeComponentStrategy;
import com.tiktok.appevents.DeeplinkCallbackWrapper;
import com.tiktok.appevents.TTAppEventLogger;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable2 implements Runnable
{
    /**
     * Chooses the branch taken by run. Cases 0 to 28 are all listed, so only a value outside that
     * range reaches the default branch, which expects a UserMetadata target.
     */
    public final int kind;
    /**
     * Held untyped; run casts it to the class its kind requires, so a mismatched pair only fails,
     * with ClassCastException, when run executes.
     */
    public final Object target;
    
    public DispatchRunnable2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Fixes kind 25; the exception argument is not stored, so the message shown is always the
     * generic capture-error string.
     */
    public DispatchRunnable2(final CaptureListener target, final ImageCaptureException ex) {
        this.kind = 25;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // The checked InterruptedException that awaitTermination and join can throw is caught here
        // along with everything else and passed through rethrow, which keeps run a plain Runnable.
        try {
            final int kind = this.kind;
            final Object target = this.target;
            switch (kind) {
                default: {
                    UserMetadata.a((UserMetadata)target);
                    break;
                }
                case 28: {
                    // shutdownNow interrupts running tasks and drops queued ones; the wait is
                    // capped at one second and its boolean result is not checked, so run returns
                    // even if tasks are still alive.
                    final ExecutorService executorService = (ExecutorService)target;
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    break;
                }
                case 27: {
                    // quit stops the thread's looper; join then waits at most 1000 ms for the
                    // thread to end.
                    final HandlerThread handlerThread = (HandlerThread)target;
                    handlerThread.quit();
                    handlerThread.join(1000L);
                    break;
                }
                case 26: {
                    TextInputLayout.a((TextInputLayout)target);
                    break;
                }
                case 25: {
                    // The listener's host must hold a FragmentCamera, which displays the localized
                    // capture-error string.
                    final FragmentCamera fragment = (FragmentCamera)((CaptureListener)target).host.fragment;
                    final String message = fragment.getString(R.string.error_capturing);
                    fragment.showError(message);
                    break;
                }
                case 24: {
                    TTAppEventLogger.g((DeeplinkCallbackWrapper)target);
                    break;
                }
                case 23: {
                    final View view = ((DetachableView)target).view;
                    // A null parent, or one that is not a ViewGroup, leaves the view where it is.
                    final ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup)parent).removeView(view);
                        break;
                    }
                    break;
                }
                case 22: {
                    ((BackgroundTask)target).execute();
                    break;
                }
                case 21: {
                    // The outputs map may be null, and then nothing is closed; otherwise each
                    // output edge in it is closed in turn.
                    final AbstractMap outputs = (SurfaceProcessorNode$Out)((SurfaceOutputsHolder)target).outputs;
                    if (outputs != null) {
                        for (final SurfaceOutputEdge edge : (Collection<SurfaceOutputEdge>)outputs.values()) {
                            edge.close();
                        }
                        break;
                    }
                    break;
                }
                case 20: {
                    StyleCpt.g((StyleCpt)target);
                    break;
                }
                case 19: {
                    ((EditText)target).requestFocus();
                    break;
                }
                case 18: {
                    SearchBar.p((SearchBar)target);
                    break;
                }
                case 17: {
                    ((DeferredAction)target).perform();
                    break;
                }
                case 16: {
                    ProcessLifecycleOwner.a((ProcessLifecycleOwner)target);
                    break;
                }
                case 15: {
                    ((androidx.camera.core.c)target).q();
                    break;
                }
                case 14: {
                    ((MaterialBackOrchestrator)target).startListeningForBackCallbacksWithPriorityOverlay();
                    break;
                }
                case 13: {
                    NativeComponentStrategy.b((NativeComponentStrategy)target);
                    break;
                }
                case 12: {
                    MoreOfferContainerView.b((MoreOfferContainerView)target);
                    break;
                }
                case 11: {
                    MidiCpt.i((MidiCpt)target);
                    break;
                }
                case 10: {
                    MaterialTimePicker.h((MaterialTimePicker)target);
                    break;
                }
                case 9: {
                    MaterialButton.b((MaterialButton)target);
                    break;
                }
                case 8: {
                    LottieTask.a((LottieTask)target);
                    break;
                }
                case 7: {
                    LottieCompositionFactory.r((InputStream)target);
                    break;
                }
                case 6: {
                    LottieCompositionFactory.a((CompositionSource)target);
                    break;
                }
                case 5: {
                    LottieCompositionFactory.m((JsonReader)target);
                    break;
                }
                case 4: {
                    final CompletionListener listener = (CompletionListener)target;
                    // A null listener is tolerated; otherwise it is completed with a null value.
                    if (listener != null) {
                        listener.complete(null);
                    }
                    break;
                }
                case 3: {
                    final CameraBinder binder = (CameraBinder)target;
                    // Nothing happens without a camera. With one, state is reset first; then,
                    // holding the repository lock, each camera key present in the entries map has
                    // its entry refreshed, and keys missing from the map are skipped.
                    if ((androidx.camera.core.b)binder.camera != null) {
                        binder.resetState();
                        final EntryRepository repository = (EntryRepository)binder.repository;
                        final Set<EntryKey> set = (HashSet<EntryKey>)binder.cameraKeys;
                        synchronized (repository.lock) {
                            for (final EntryKey key : set) {
                                if (repository.entries.containsKey(key)) {
                                    repository.refreshEntry((RepositoryEntry)repository.entries.get(key));
                                }
                            }
                        }
                        break;
                    }
                    break;
                }
                case 2: {
                    final InterstitialActivity interstitialActivity = (InterstitialActivity)target;
                    final int flag = InterstitialActivity.stableFlag;
                    // An activity that is already finishing is left alone, so finish is not called
                    // on it twice.
                    if (interstitialActivity.isFinishing()) {
                        break;
                    }
                    Log.d("AdsInformation", "open Ad is InterstitalActivity");
                    interstitialActivity.finish();
                    break;
                }
                case 1: {
                    final ObservableScrollView scrollView = (ObservableScrollView)target;
                    // Scroll-stop detection by polling: two equal samples taken 100 ms apart count
                    // as stopped. Example: lastScrollX 120 and getScrollX 120 give 0, taking the
                    // stop path; 120 and 135 store 135 and poll again.
                    if (scrollView.lastScrollX - scrollView.getScrollX() == 0) {
                        final ScrollStopListener f = scrollView.scrollStopListener;
                        // Without a listener the stop is ignored; a present listener must be a
                        // SeekBarScrollHandler or the cast fails.
                        if (f != null) {
                            final SeekBarScrollHandler handler = (SeekBarScrollHandler)f;
                            final BiDirectionalSeekBar seekBar = handler.seekBar;
                            // The seek bar supplies the x to snap to; a null scroll view is
                            // skipped rather than scrolled.
                            final int scrollX = seekBar.targetScrollX();
                            final HorizontalScrollView targetScroll = handler.scrollView;
                            if (targetScroll != null) {
                                targetScroll.smoothScrollTo(scrollX, 0);
                            }
                            final View indicator = seekBar.indicatorView;
                            if (indicator != null) {
                                // Each builder step is null-checked; the indicator returns to
                                // scale 1 on both axes over 150 ms.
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
                            // The handler is marked as not scrolling only after the snap and the
                            // indicator animation have been started.
                            handler.isScrolling = false;
                        }
                        break;
                    }
                    // Still scrolling: remember the position and check again shortly
                    scrollView.lastScrollX = scrollView.getScrollX();
                    scrollView.postDelayed(scrollView.scrollCheckRunnable, 100L);
                    break;
                }
                case 0: {
                    final FragmentSavedItems savedItems = (FragmentSavedItems)target;
                    final Handler mainHandler = savedItems.mainHandler;
                    final DispatchRunnable2 timeoutRunnable = savedItems.timeoutRunnable;
                    // Any queued copy of the timeout runnable is removed first, so at most one
                    // copy is pending when this run ends.
                    mainHandler.removeCallbacks(timeoutRunnable);
                    final int adAttempts = savedItems.adAttempts;
                    // Allows up to 12 rounds: each run increments adAttempts, then shows the ad if
                    // one is pending or reposts timeoutRunnable after one second. Example:
                    // adAttempts 11 becomes 12 and may repost; the next run sees 12 and takes the
                    // else branch.
                    if (adAttempts < 12) {
                        final int nextAttempt = adAttempts + 1;
                        try {
                            savedItems.adAttempts = nextAttempt;
                            if (savedItems.isAdPending) {
                                savedItems.showInterstitialThenOpen();
                            }
                            else {
                                mainHandler.postDelayed(timeoutRunnable, 1000L);
                            }
                        }
                        catch (Exception ex) {
                            // An exception during a round is only logged, and no repost follows
                            // it.
                            Log.e("AdsInformation", String.valueOf(ex.getMessage()));
                        }
                    }
                    else {
                        // Once 12 rounds are used up the ad is marked pending and shown anyway,
                        // with no further repost.
                        savedItems.isAdPending = true;
                        savedItems.showInterstitialThenOpen();
                    }
                    break;
                }
            }
        }
        catch (Throwable t) {
            // The original Throwable is rethrown as is, not wrapped in another exception.
            throw rethrow(t);
        }
    }
    
    /**
     * The unchecked cast to T lets a checked exception escape a method that declares none; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
