/*
 * A view group that draws a given child onto the platform canvas inside a drawing wrapper. It
 * reports no children, measures to zero, does no layout and ignores layout and invalidation
 * requests.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class CanvasViewGroup extends ViewGroup {
   public CanvasViewGroup(Context context) {
      super(context);
   }

   /**
    * canvas must be an AndroidDrawCanvas, or the cast throws ClassCastException.
    */
   public final void drawChildOnCanvas(DrawCanvas canvas, View child, long drawingTime) {
      Canvas makeHardwareCanvas = CanvasHolder.emptyCanvas;
      super.drawChild(((AndroidDrawCanvas)canvas).canvas, child, drawingTime);
   }

   /**
    * Framework code that walks children by count sees none.
    */
   public int getChildCount() {
      return 0;
   }

   public final void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   /**
    * These empty overrides keep a child's layout request from reaching this group or its
    * ancestors.
    */
   public final void requestLayout() {
   }

   public final void forceLayout() {
   }

   /**
    * Returning null ends invalidation here, so dirty regions are not passed on to this group's
    * parent.
    */
   public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
      return null;
   }
}
