// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;

/** The targeting of one ad request; this network serves no ad for any of them. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Extras are dropped, so the request carries none.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
