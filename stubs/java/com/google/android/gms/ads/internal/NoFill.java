// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the ad server's
// answer. This network has no ad to give, so every request fails with "no fill".
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Answers every ad request with no fill, on the main thread after a network round trip. */
public final class NoFill {
    /** How long the ad server takes to answer. */
    public static final long ROUND_TRIP_MS = 1000L;

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the failure to the main thread, as the SDK delivers its load callbacks there. */
    public static void answer(final Callback callback) {
        // Every request fails after a fixed 1000 ms here, while the real SDK's answer time depends
        // on the network and it can return an ad.
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onFailed(error()), ROUND_TRIP_MS);
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
