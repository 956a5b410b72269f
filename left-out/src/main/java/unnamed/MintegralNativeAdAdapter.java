/*
 * Connects a Mintegral bid native ad to the views that the mediation layer supplies. Clickable
 * views are registered with the bid handler, and the root's child views are unregistered when
 * tracking stops.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralNativeAdAdapter extends BaseMintegralNativeAd  {


    /**
     * While this is null, trackViews and untrackView make no handler call.
     */
    public MBBidNativeHandler bidNativeHandler;
    public MintegralNativeAdAdapter(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }


    @Override
    public final void trackViews(View view, Map map, Map nonClickableViews) {
        // work on a copy so the caller's map is left untouched
        HashMap<String, View> clickableViews = new HashMap<>(map);
        // Entries under keys 3011 and 3012 are dropped from the copy, so those views are never
        // registered as clickable.
        clickableViews.remove("3011");
        clickableViews.remove("3012");
        ArrayList<View> clickView = new ArrayList<>(clickableViews.values());
        for (int i = 0; i < clickView.size(); i++) {
            View v = clickView.get(i);
            // Only the first MediaView is searched. The listener is set on its first MBMediaView
            // child, and then the outer loop stops.
            if (v instanceof MediaView) {
                MediaView mediaView = (MediaView) v;
                for (int j = 0; j < mediaView.getChildCount(); j++) {
                    View mediaChild = mediaView.getChildAt(j);
                    if (mediaChild instanceof MBMediaView) {
                        ((MBMediaView) mediaChild).setOnMediaViewListener(this);
                        break;
                    }
                }
                break;
            }
        }
        // Without a handler nothing is registered, although the media listener may already be
        // attached.
        if (bidNativeHandler != null) {
            bidNativeHandler.registerView(view, clickView, campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        if (bidNativeHandler != null) {
            bidNativeHandler.unregisterView(view, BaseMintegralNativeAd.collectChildViews(view), campaign);
        }
    }
}
