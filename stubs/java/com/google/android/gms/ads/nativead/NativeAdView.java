// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the frame a
// native ad is shown in, told which child view shows which asset.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    /** The app registers no advertiser view, so there is none. */
    public View getAdvertiserView() {
        return null;
    }

    /**
     * Empty here, while the real view registers the ad so its impressions and clicks are tracked.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }

    /**
     * Empty here, while the real view destroys its ad.
     */
    public void destroy() {
    }
}
