// Stand-in for uCrop (com.yalantis:ucrop, not served): the horizontal scroll wheel under the crop image.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A ruler of ticks that scrolls under the finger and reports how far it moved. */
public class HorizontalProgressWheelView extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private ScrollingListener scrollingListener;
    private float lastTouchedPosition;
    private float totalScrollDistance;
    private boolean scrollStarted;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineSpacing = 8 * density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.LTGRAY);
        middlePaint.setStrokeWidth(4 * density);
        middlePaint.setColor(Color.WHITE);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedPosition = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (scrollingListener != null) {
                    scrollStarted = false;
                    scrollingListener.onScrollEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - lastTouchedPosition;
                if (distance != 0) {
                    if (!scrollStarted) {
                        scrollStarted = true;
                        if (scrollingListener != null) {
                            scrollingListener.onScrollStart();
                        }
                    }
                    totalScrollDistance -= distance;
                    invalidate();
                    lastTouchedPosition = event.getX();
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(-distance, totalScrollDistance);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float offset = -(totalScrollDistance % lineSpacing);
        float top = getHeight() / 4f;
        float bottom = getHeight() * 3 / 4f;
        // Every tick is drawn the same way, at full strength, across the whole width; uCrop's own
        // wheel fades its ticks toward both edges.
        for (float x = offset; x < getWidth(); x += lineSpacing) {
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        // The middle line is always white here, whereas uCrop's wheel takes its colour from
        // setMiddleLineColor, which this stub does not have.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), middlePaint);
    }
}
