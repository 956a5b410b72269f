// Stand-in for uCrop (com.yalantis:ucrop, not served): the image view that loads, rotates and scales its image.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shows a bitmap rotated by an angle and scaled by a factor about its centre. The crop frame is
 * the bitmap's own outline fitted into the view: what lies inside the frame is the crop.
 */
public class TransformImageView extends View {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    /**
     * The cap is fixed here, while uCrop works out its cap from the screen size and the largest
     * texture the device supports.
     */
    private static final int MAX_BITMAP_SIZE = 2048;
    static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    protected Bitmap bitmap;
    protected Uri outputUri;
    protected float angle;
    protected float scale = 1f;
    private TransformImageListener listener;
    private final Matrix drawMatrix = new Matrix();
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();

    public TransformImageView(Context context) {
        super(context);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /** Decodes [imageUri] off the main thread; the crop is later written to [outputUri]. */
    public void setImageUri(Uri imageUri, Uri outputUri) {
        this.outputUri = outputUri;
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
                    options.inSampleSize *= 2;
                }
                Bitmap decoded;
                try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                    // The EXIF orientation is not applied, so a photo stored sideways shows
                    // sideways; uCrop rotates the decoded bitmap to match it.
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
                if (decoded == null) {
                    throw new IllegalArgumentException("Cannot decode " + imageUri);
                }
                main.post(() -> {
                    bitmap = decoded;
                    angle = 0f;
                    scale = 1f;
                    invalidate();
                    if (listener != null) {
                        listener.onLoadComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailure(e);
                    }
                });
            }
        });
    }

    public void postRotate(float deltaAngle) {
        angle += deltaAngle;
        invalidate();
        if (listener != null) {
            listener.onRotate(angle);
        }
    }

    public float getCurrentScale() {
        return scale;
    }

    protected void setScale(float newScale) {
        scale = newScale;
        invalidate();
        if (listener != null) {
            listener.onScale(scale);
        }
    }

    /** The transform of the bitmap into a frame of its own size: rotate and scale about the centre. */
    protected Matrix frameMatrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postTranslate(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The crop frame here is always the whole image fitted into the view, while uCrop's frame
        // follows its target aspect ratio.
        float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * fit) / 2f;
        float top = (getHeight() - bitmap.getHeight() * fit) / 2f;
        drawMatrix.set(frameMatrix());
        drawMatrix.postScale(fit, fit);
        drawMatrix.postTranslate(left, top);
        canvas.drawBitmap(bitmap, drawMatrix, imagePaint);
        RectF frame = new RectF(left, top, getWidth() - left, getHeight() - top);
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
