// Stand-in for the Google Mobile Ads SDK's NativeAd (play-services-ads is not served). The ad stand-ins
// give no fill, so no instance is ever made; the app reads these assets of a loaded ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getAdvertiser();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
