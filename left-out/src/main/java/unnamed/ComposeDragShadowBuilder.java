/*
 * Drag shadow builder that paints the shadow by running a drawing callback against the platform
 * canvas, and reports the shadow size with the touch point at its center. onDrawShadow puts the
 * density, a left-to-right direction, a canvas wrapper and the size into a fresh draw scope's
 * parameters. It runs the callback between save and restore on the wrapper, then puts the previous
 * parameter values back. The size is a long packing two float bit patterns, the width in the high
 * 32 bits and the height in the low 32.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    public final long $size;
    public final DensityProvider $density;
    public final OneArgAction $drawAction;

    public ComposeDragShadowBuilder(DensityProvider $density, long $size, OneArgAction $drawAction) {
        this.$density = $density;
        this.$size = $size;
        this.$drawAction = $drawAction;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawScopeImpl drawScope = new DrawScopeImpl();
        LayoutDirection direction = LayoutDirection.Ltr;
        Canvas composeCanvas = CanvasDefaults.emptyCanvas;
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.nativeCanvas = canvas;
        DrawParameters drawParams = drawScope.drawParams;
        ScreenDensity prevDensity = drawParams.density;
        LayoutDirection prevDirection = drawParams.layoutDirection;
        DrawCanvas prevCanvas = drawParams.canvas;
        long prevSize = drawParams.size;
        drawParams.density = $density;
        drawParams.layoutDirection = direction;
        drawParams.canvas = canvasWrapper;
        drawParams.size = $size;
        canvasWrapper.save();
        this.$drawAction.invoke(drawScope);
        canvasWrapper.restore();
        drawParams.density = prevDensity;
        drawParams.layoutDirection = prevDirection;
        drawParams.canvas = prevCanvas;
        drawParams.size = prevSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outTouchPoint) {
        long size = $size;
        float width = Float.intBitsToFloat((int) (size >> 32));
        DensityProvider density = $density;
        // Each dimension is divided by the density and passed to roundToPx, which turns the float
        // size into whole pixels for the shadow.
        int width1 = density.roundToPx(width / density.getDensity());
        int height = density.roundToPx(Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) / density.getDensity());
        outShadowSize.set(width1, height);
        // Integer halving puts the touch point at the center, e.g. a 101 by 60 shadow gives (50,
        // 30).
        outTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
