// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the events of a
// banner or native ad request.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
