/*
 * A Kotlin function written in Java: invoking it sets the result preview's autoStart flag and
 * returns Unit.INSTANCE, as Function0<Unit> requires.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the save-screen ad load (kind 0 interstitial, 2 rewarded): it failed or there is no
 * ad, so the waiting task goes on with the save.
 */
public final class AdResultCallback implements Function0<Unit> {
    public final FragmentResultPreview fragment;
    public final int kind;

    public AdResultCallback(FragmentResultPreview fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        fragment.autoStart = true;
        return Unit.INSTANCE;
    }
}
