/*
 * Empty class held as the Companion field of NativeAdPlaceholderView.ShimmerType.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views;

public final class ShimmerTypeCompanion {
}
