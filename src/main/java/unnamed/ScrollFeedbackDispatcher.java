/*
 * Scroll listener that forwards scroll-progress and scroll-limit events to a platform
 * ScrollFeedbackProvider created for the given NestedScrollView. It passes the device id, source,
 * axis and the delta or start flag through unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackDispatcher implements ScrollListener {

    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedbackDispatcher(NestedScrollView v) {
        // One provider is created per dispatcher and reused for every event.
        feedbackProvider = ScrollFeedbackProvider.createProvider(v);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }
}
