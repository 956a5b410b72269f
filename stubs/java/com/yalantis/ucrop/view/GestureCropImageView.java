// Stand-in for uCrop (com.yalantis:ucrop, not served): the crop image with pinch/rotate gestures and crop-and-save.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    private static final float MAX_SCALE = 10f;

    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private ValueAnimator wrapAnimator;
    private final ScaleGestureDetector scaleDetector;
    private float lastFingerAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch scaling is clamped to fixed limits and applied about the image centre,
                // while uCrop scales about the midpoint between the fingers.
                setScale(Math.max(getMinScale(), Math.min(getMaxScale(), scale * detector.getScaleFactor())));
                return true;
            }
        });
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Both limits are fixed here at 1 and 10, while uCrop works them out from the image size and
     * the crop bounds.
     */
    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    public void zoomInImage(float newScale) {
        // A scale above the maximum is clamped here, while uCrop leaves the image unchanged.
        setScale(Math.min(newScale, getMaxScale()));
    }

    public void zoomOutImage(float newScale) {
        setScale(Math.max(newScale, getMinScale()));
    }

    /** The least scale at which the rotated image still covers the whole crop frame. */
    private float wrapScale() {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        return Math.max((w * cos + h * sin) / w, (w * sin + h * cos) / h);
    }

    /** Animates the scale up until the image covers the crop frame again. */
    public void setImageToWrapCropBounds() {
        // Only the scale is animated here, while uCrop also moves the image back over the crop
        // frame.
        if (bitmap == null || scale >= wrapScale()) {
            return;
        }
        cancelAllAnimations();
        wrapAnimator = ValueAnimator.ofFloat(scale, wrapScale());
        wrapAnimator.setDuration(200L);
        wrapAnimator.addUpdateListener(animation -> setScale((Float) animation.getAnimatedValue()));
        wrapAnimator.start();
    }

    public void cancelAllAnimations() {
        if (wrapAnimator != null) {
            wrapAnimator.cancel();
            wrapAnimator = null;
        }
    }

    /**
     * Draws what lies inside the crop frame at the image's own size and writes it to the output
     * uri given with the image, off the main thread; the callback runs on the main thread.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (bitmap == null || outputUri == null) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        cancelAllAnimations();
        Bitmap source = bitmap;
        Matrix matrix = frameMatrix();
        Uri target = outputUri;
        BACKGROUND.execute(() -> {
            try {
                // The output always has the bitmap's own size, while uCrop cuts out the crop
                // rectangle.
                Bitmap cropped = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream out = new FileOutputStream(new File(target.getPath()))) {
                    cropped.compress(format, quality, out);
                }
                RectF image = new RectF(0, 0, source.getWidth(), source.getHeight());
                matrix.mapRect(image);
                main.post(() -> callback.onBitmapCropped(target, Math.round(-image.left), Math.round(-image.top),
                        cropped.getWidth(), cropped.getHeight()));
            } catch (Exception e) {
                main.post(() -> callback.onCropFailure(e));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelAllAnimations();
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (rotateEnabled && event.getPointerCount() == 2) {
            float fingerAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastFingerAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                postRotate(fingerAngle - lastFingerAngle);
            }
            lastFingerAngle = fingerAngle;
        } else {
            lastFingerAngle = Float.NaN;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        return true;
    }
}
