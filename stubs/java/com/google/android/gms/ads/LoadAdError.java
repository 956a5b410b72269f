// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: why a load failed.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
