/*
 * Keeps per-type inset overrides and copies of exclusion and bounding rectangles from an insets
 * state, across ten type bits from 1 to 512. setInsets only records overrides, and they reach the
 * subclass hooks only when applyInsets runs. The rectangles are copied once, by the constructor.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsHandler {

    // One slot per inset type bit (1 .. 512), indexed through InsetTypes.indexOf.
    public final Rect[][] exclusionRects = new Rect[10][], boundingRects = new Rect[10][];
    public InsetsValue[] insets;
    public final InsetsState source;

    public WindowInsetsHandler() {
        this(new InsetsState());
    }

    public WindowInsetsHandler(InsetsState source) {
        this.source = source;
        collectRects(source);
    }

    public abstract InsetsState getSource();
    public abstract void setHorizontalInsets(InsetsValue insets);
    public abstract void setVerticalInsets(InsetsValue insets);
    public void setLeftInsets(InsetsValue insets) {}
    public void setRightInsets(InsetsValue insets) {}
    public void setBottomInsets(InsetsValue insets) {}

    public void setInsets(int type, InsetsValue insets) {
        // The slot array is created on first use, so applyInsets does nothing until setInsets has
        // run.
        if (this.insets == null) this.insets = new InsetsValue[10];

        int i = 1;
        while (i <= 512) {
            // Every set bit in type gets the same value; e.g. type 3 fills the slots for bits 1
            // and 2.
            if ((type & i) != 0) this.insets[InsetTypes.indexOf(i)] = insets;
            i <<= 1;
        }
    }

    public final void applyInsets() {
        if (insets != null) {
            InsetsValue leftTop = insets[0];
            InsetsValue rightBottom = insets[1];
            // Slots 0 and 1 fall back to the source's insets for types 1 and 2 when not
            // overridden, and are combined into one vertical value.
            setVerticalInsets(InsetsValue.combine(leftTop == null ? source.impl.getInsets(1) : leftTop, rightBottom == null ? source.impl.getInsets(2) : rightBottom));

            leftTop = insets[InsetTypes.indexOf(16)];
            // The left, right and bottom hooks run only for overridden slots.
            if (leftTop != null) setLeftInsets(leftTop);

            leftTop = insets[InsetTypes.indexOf(32)];
            if (leftTop != null) setRightInsets(leftTop);

            leftTop = insets[InsetTypes.indexOf(64)];
            if (leftTop != null) setBottomInsets(leftTop);
        }
    }

    public void collectRects(InsetsState source) {
        int i = 1;
        while (i <= 512) {
            List<Rect> arr = source.impl.getExclusionRects(i);
            int index = InsetTypes.indexOf(i);
            exclusionRects[index] = arr.toArray(new Rect[arr.size()]);
            // Bounding rectangles are not read for bit 8, so that slot stays null.
            if (i != 8) {
                arr = source.impl.getBoundingRects(i);
                boundingRects[index] = arr.toArray(new Rect[arr.size()]);
            }
            i <<= 1;
        }
    }
}
