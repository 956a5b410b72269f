package unnamed;

import android.util.Log;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity;

/**
 * Runs the deferred action selected by kind on target. Only the app's cases that the build's files
 * construct are kept here; the full class stays in left-out/.
 */
public final class DispatchRunnable2 implements Runnable
{
    public final int kind;
    public final Object target;
    
    public DispatchRunnable2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                final InterstitialActivity interstitialActivity = (InterstitialActivity)target;
                final int flag = InterstitialActivity.stableFlag;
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
}
