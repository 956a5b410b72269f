/*
 * Builds a color filter from a packed color and an int blend mode and keeps both inputs beside it.
 * On SDK 29 and later the filter comes from BlendFilterFactory using SharedUtils.toBlendMode;
 * below that it is a PorterDuffColorFilter using SharedUtils.toPorterDuffMode. Equality and
 * hashing use only color and blendMode, never the filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        ColorFilter porterDuffColorFilter;
        // The filter is built once here, so instances built from equal inputs are equal while
        // holding distinct filter objects.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendFilterFactory.ensureAvailable();
            porterDuffColorFilter = BlendFilterFactory.create(CommonUtils.toArgb(color), SharedUtils.toBlendMode(blendMode));
        } else {
            porterDuffColorFilter = new PorterDuffColorFilter(CommonUtils.toArgb(color), SharedUtils.toPorterDuffMode(blendMode));
        }
        this.colorFilter = porterDuffColorFilter;
        this.color = color;
        this.blendMode = blendMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter)) {
            return false;
        }
        BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) obj;
        long j = blendModeColorFilter.color;
        int i = ColorUtils.companionMarker;
        return LongValues.equal(this.color, j) && this.blendMode == blendModeColorFilter.blendMode;
    }

    /**
     * Combines as 31 * Long.hashCode(color) + blendMode; for example, color 1 and mode 3 give 31 +
     * 3 = 34.
     */
    public final int hashCode() {
        int i = ColorUtils.companionMarker;
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    public final String toString() {
        return "BlendModeColorFilter(color=" + ColorUtils.colorToString(this.color) + ", blendMode=" + BlendModes.nameOf(this.blendMode) + ")";
    }
}
