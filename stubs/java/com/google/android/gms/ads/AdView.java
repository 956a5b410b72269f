// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: a banner view.
// Its request ends with no fill, reported to its ad listener; it never draws an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.NoFill;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException when the size or unit id is unset, but this loadAd does
     * not check.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer(error -> {
            // A destroyed banner reports nothing more.
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
