/*
 * Places each measured child at a horizontal position derived from a bias-based alignment, using a
 * precomputed offset per child. The arrangement supplies the bias and the layout scope supplies
 * the layout direction. childOffsets must have one entry per child in the same order as children,
 * because the same index walks both arrays.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ChildLayoutAction implements OneArgAction {
    public final MeasuredChild[] children;
    public final ColumnMeasurePolicy arrangement;
    public final int totalWidth;
    public final LayoutScope density;
    public final int[] childOffsets;

    public ChildLayoutAction(MeasuredChild[] children, ColumnMeasurePolicy arrangement, int totalWidth, LayoutScope density, int[] childOffsets) {
        this.children = children;
        this.arrangement = arrangement;
        this.totalWidth = totalWidth;
        this.density = density;
        this.childOffsets = childOffsets;
    }

    @Override
    public final Object invoke(Object scope) {
        PlaceScope placeScope = (PlaceScope) scope;
        int index = 0;
        for (MeasuredChild child : children) {
            int next = index + 1;
            child.parentData();
            LayoutDirection layoutDirection = density.getLayoutDirection();
            AlignmentBias horizontalAlignment = arrangement.horizontalAlignment;
            int measuredWidth = child.measuredWidth;
            float availableWidth = totalWidth - measuredWidth;
            LayoutDirection outerLayoutDirection = LayoutDirection.Ltr;
            float direction = horizontalAlignment.bias;
            // The bias is negated for a non-left-to-right direction, so the alignment mirrors,
            // e.g. bias -1 (start) maps to the right edge.
            if (layoutDirection != outerLayoutDirection) {
                direction *= -1.0F;
            }
            // x = round((1 + bias) * (totalWidth - measuredWidth) / 2); with totalWidth 100 and
            // width 40, bias 0 gives 30, bias -1 gives 0 and bias 1 gives 60.
            PlaceScope.place(placeScope, child, Math.round((1.0F + direction) * (availableWidth / 2.0F)), childOffsets[index]);
            index = next;
        }
        return KotlinUnit.INSTANCE;
    }
}
