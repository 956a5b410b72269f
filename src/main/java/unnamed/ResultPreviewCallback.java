/*
 * Ad-callback function for the result screen, chosen by kind. Only kinds 3 and 4 act, by showing
 * the saved state and then saving. Every other kind, including 1, returns Unit without doing
 * anything here.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ad callbacks of the result screen: kind 1 the native ad's load (the ad layer shows or hides its
 * view itself), kinds 3 and 4 the save-screen interstitial and rewarded ad closing or failing,
 * after which the image is saved.
 */
public final class ResultPreviewCallback implements Function0<Unit> {
    public final FragmentResultPreview fragment;
    public final int kind;

    public ResultPreviewCallback(FragmentResultPreview fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Both ad kinds end the same way, whether the ad was closed or failed.
        if (kind == 3 || kind == 4) {
            fragment.showSavedAndFinish();
            fragment.saveOnce();
        }
        return Unit.INSTANCE;
    }
}
