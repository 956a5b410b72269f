package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/**
 * Hands every scroll progress and scroll limit event, unchanged and in the same argument order, to
 * a platform ScrollFeedbackProvider created for the given NestedScrollView.
 */
public final class ScrollFeedbackDispatcher implements ScrollListener {

    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedbackDispatcher(NestedScrollView v) {
        feedbackProvider = ScrollFeedbackProvider.createProvider(v);
    }

    @Override
    public final void onScrollProgress(int source, int axes, int displacementHorizontal, int displacementVertical) {
        feedbackProvider.onScrollProgress(source, axes, displacementHorizontal, displacementVertical);
    }

    @Override
    public final void onScrollLimit(int source, int axes, int displacementHorizontal, boolean scrollConsumed) {
        feedbackProvider.onScrollLimit(source, axes, displacementHorizontal, scrollConsumed);
    }
}
