/*
 * Shows an animated shimmer skeleton in place of a native ad until real content arrives, then
 * swaps to that content. The constructor builds two fixed children: a ShimmerFrameLayout filled
 * from one of four skeleton layouts, and an empty FrameLayout for the content. While that happens,
 * the inSetup flag routes addView and removeAllViews to this layout itself. Afterwards, any view
 * added from outside goes into the content frame and hides the shimmer, while removeAllViews,
 * visibility changes and window attachment can bring the shimmer back when the content frame is
 * empty.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.ThrowHelpers;
import unnamed.StyleableAttrs;

public final class NativeAdPlaceholderView extends FrameLayout {
    /**
     * Starts as LARGE and is replaced by the styled attribute, falling back to LARGE when no entry
     * matches.
     */
    public ShimmerType shimmerType;
    public final FrameLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * When false, the view starts with the shimmer gone and the empty content frame visible, and
     * attaching to a window does not restart the shimmer.
     */
    public boolean autoStart;
    /**
     * True only while the constructor adds its own two children, so the overridden addView and
     * removeAllViews act on this layout instead of the content frame.
     */
    public boolean inSetup;
    public NativeAdPlaceholderView(Context context) {
        // Mask 6 has bit 2 set, so the three-argument constructor treats the attribute set as
        // absent; the two-argument form passes 4, which keeps it.
        this(context, null, 6);
    }

    public NativeAdPlaceholderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,4);
    }

    public NativeAdPlaceholderView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the mask means no attribute set was supplied.
        super(context, (i & 2) != 0 ? null : attributeSet,0);

        if ((i & 2) != 0) {
            attributeSet = null;
        }
        this.shimmerType = ShimmerType.LARGE;
        this.autoStart = true;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.NATIVE_AD_PLACEHOLDER_VIEW);
        int shimmerValue = typedArray.getInt(1, this.shimmerType.getValue());

        // Finds the entry whose value equals the attribute: for example, 3 gives MEDIUM, while an
        // unknown value such as 7 matches nothing and leaves LARGE.
        ShimmerType matched = null;
        Iterator iterator = ShimmerType.getEntries().iterator();
        while (iterator.hasNext()) {
            ShimmerType entry = (ShimmerType) iterator.next();
            if (entry.getValue() == shimmerValue) {
                matched = entry;
                break;
            }
        }
        this.shimmerType = matched == null ? ShimmerType.LARGE : matched;

        this.autoStart = typedArray.getBoolean(0, true);
        typedArray.recycle();
        this.inSetup = true;
        ShimmerFrameLayout shimmerFrameLayout = new ShimmerFrameLayout(context);
        shimmerFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Auto-start is off on the Shimmer itself because showShimmer and the visibility and
        // window callbacks decide when the animation runs.
        shimmerFrameLayout.setShimmer(new Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(0.45f).setDropoff(0.85f).setDuration(1100L).setAutoStart(false).build());

        this.shimmerLayout = shimmerFrameLayout;

        inflateShimmerLayout(shimmerType);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.contentLayout = frameLayout;
        // Both frames go through the overridden addView while inSetup is true, so they become
        // direct children instead of being redirected into contentLayout.
        addView(shimmerFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(frameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.inSetup = false;
        if (this.autoStart) {
            showShimmer();
            return;
        }
        if (this.shimmerLayout.isShimmerStarted()) {
            this.shimmerLayout.stopShimmer();
        }
        this.shimmerLayout.setVisibility(8);
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the shimmer frame and inflates the layout for the type's ordinal, where 0 to 3 are
     * BANNER, SMALL, LARGE and MEDIUM; the small layout is the fallback.
     */
    public final void inflateShimmerLayout(ShimmerType enShimmer) {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.removeAllViews();
        int i = enShimmer.ordinal();
        int layout = R.layout.view_native_ad_shimmer_small;
        if (i == 0) {
            layout = R.layout.view_native_ad_shimmer_banner;
        } else if (i == 1) {
            layout = R.layout.view_native_ad_shimmer_small;
        } else if (i == 2) {
            layout =R.layout.view_native_ad_shimmer_large;
        } else if (i == 3) {
            layout = R.layout.view_native_ad_shimmer_medium;
        }
        LayoutInflater.from(getContext()).inflate(layout, shimmerFrameLayout, true);

    }

    /**
     * BANNER, SMALL and MEDIUM keep their own skeleton, and every other listed format shares LARGE
     * before the ShimmerType overload applies it.
     */
    public final void setShimmerType(NativeType nativeType) {
        nativeType.getClass();
        ShimmerType mapped;
        switch (nativeType) {
            case BANNER:
                mapped = ShimmerType.BANNER;
                break;
            case SMALL:
                mapped = ShimmerType.SMALL;
                break;
            case MEDIUM:
                mapped = ShimmerType.MEDIUM;
                break;
            case LARGE:
            case LARGE_ADJUSTED:
            case FIX:
            case CUSTOM_UP:
            case CUSTOM_DOWN:
                mapped = ShimmerType.LARGE;
                break;
            default:
                ThrowHelpers.throwNoWhenBranchMatched();
                return;
        }
        setShimmerType(mapped);
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // After setup, any child other than the two frames goes into the content frame with its
        // params, but its index is dropped. The shimmer then stops and goes GONE. The shorter
        // addView forms, including those used for XML children, end up here.
        if (!this.inSetup && view != null && view != this.shimmerLayout && view != this.contentLayout) {
            this.contentLayout.addView(view, params);
            if (this.shimmerLayout.isShimmerStarted()) {
                this.shimmerLayout.stopShimmer();
            }
            this.shimmerLayout.setVisibility(8);
            this.contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        super.addView(view, index, params);
    }

    /**
     * Clears any ad content and shows the shimmer, starting the animation only if it is not
     * already running so repeated calls do not restart it.
     */
    public final void showShimmer() {
        this.contentLayout.removeAllViews();
        this.contentLayout.setVisibility(8);
        this.shimmerLayout.setVisibility(0);
        if (this.shimmerLayout.isShimmerStarted()) {
            return;
        }
        this.shimmerLayout.startShimmer();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stopped the animation, so it resumes only if the view is visible, still empty
        // and auto-start is set.
        if (getVisibility() == 0 && this.contentLayout.getChildCount() == 0 && this.autoStart) {
            showShimmer();
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        if (this.shimmerLayout.isShimmerStarted()) {
            this.shimmerLayout.stopShimmer();
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        // After setup this clears only the ad content and returns to the shimmer, whatever
        // autoStart says.
        if (this.inSetup) {
            super.removeAllViews();
        } else {
            this.contentLayout.removeAllViews();
            showShimmer();
        }
    }

    public final void setShimmerType(ShimmerType enShimmer) {
        enShimmer.getClass();
        // Skips re-inflation when the type is unchanged and a skeleton is already inflated.
        if (this.shimmerType == enShimmer && this.shimmerLayout.getChildCount() > 0) {
            return;
        }
        this.shimmerType = enShimmer;
        inflateShimmerLayout(enShimmer);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VISIBLE with no content shows the shimmer; any other visibility stops the animation but
        // leaves the shimmer frame's own visibility unchanged.
        if (visibility == 0) {
            if (this.contentLayout.getChildCount() == 0) {
                showShimmer();
                return;
            }
            return;
        }
        if (this.shimmerLayout.isShimmerStarted()) {
            this.shimmerLayout.stopShimmer();
        }
    }

    /**
     * Each value equals the constant's ordinal, so the constructor's value lookup and
     * inflateShimmerLayout's ordinal switch agree.
     */
    public enum ShimmerType {
        BANNER(0),
        SMALL(1),
        LARGE(2),
        MEDIUM(3);

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final ShimmerTypeCompanion Companion = new ShimmerTypeCompanion();
        private final int value;

        ShimmerType(int value) {
            this.value = value;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        public final int getValue() {
            return value;
        }
    }
}
