/*
 * Maps a case index to one action on the result share fragment. Cases 1, 3 and 4 call
 * showAdThenNavigate with a source tag, case 2 saves the current bitmap, case 0 returns a new
 * callback for the fragment, and any other index runs the pending action.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions.ImageSaveHelper;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.resultshare.FragmentResultShare;

public final class ResultShareAction implements NoArgAction {
    public final int caseIndex;
    public final FragmentResultShare fragment;

    public ResultShareAction(FragmentResultShare resultShare, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = resultShare;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        FragmentResultShare fragmentResultShare = this.fragment;
        switch (n) {
            default: {
                fragmentResultShare.runPendingAction();
                return kotlinUnit;
            }
            case 4: {
                fragmentResultShare.showAdThenNavigate("tvBackToGallery", false);
                return kotlinUnit;
            }
            case 3: {
                fragmentResultShare.showAdThenNavigate("sivGeneral", false);
                return kotlinUnit;
            }
            case 2: {
                // Saving is skipped without error when there is no bitmap yet or the fragment has
                // no main activity.
                Bitmap bitmap = fragmentResultShare.resultViewModel().currentState().bitmap;
                if (bitmap == null) return kotlinUnit;
                MainActivity mainActivity = fragmentResultShare.mainActivity();
                if (mainActivity == null) return kotlinUnit;
                ImageSaveHelper.saveBitmap(mainActivity, bitmap);
                return kotlinUnit;
            }
            case 1: {
                fragmentResultShare.showAdThenNavigate("close", false);
                return kotlinUnit;
            }
            // Case 0 falls out of the switch to the final return, the only path that returns
            // something other than unit.
            case 0:
        }
        return new ResultShareCallback(fragmentResultShare);
    }
}
