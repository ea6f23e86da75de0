package com.gardato.VideoCrop.img_cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.MediaPaths;

/**
 * Image view with a crop rectangle over its image. Dragging inside the rectangle moves it,
 * dragging near an edge or corner resizes it; it stays inside the image and keeps a small minimum
 * size. The rectangle is kept in the bitmap's pixels, so with a bitmap of the video frame's size
 * {@link #prepareCrop()} hands on video-pixel coordinates whatever the scale type.
 */
public class CropImgView extends ImageView {
    /**
     * Bit flags: two edges combine into a corner, e.g. LEFT | TOP; MOVE never combines with an
     * edge.
     */
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    /**
     * Crop rectangle in bitmap pixels, null while there is no image. No initializer: the
     * ImageView constructor may set an image (and so this field) before initializers would run.
     */
    private RectF cropRect;
    /**
     * The crop rectangle when the drag began. Each move applies the total offset to it, so steps
     * do not add up rounding.
     */
    private final RectF startRect = new RectF();
    private final RectF viewRect = new RectF();
    private final RectF imageRect = new RectF();
    /**
     * Bitmap-to-view mapping and its inverse, rebuilt on every draw and touch because layout,
     * padding and image matrix can change.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    /**
     * Scratch point reused so touch events allocate nothing.
     */
    private final float[] point = new float[2];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float startX;
    private float startY;
    private int dragMode = NONE;
    /**
     * Both in view pixels (dp times density); minSize is turned into bitmap pixels only while
     * dragging.
     */
    private final float touchRadius;
    private final float minSize;

    public CropImgView(Context context) {
        this(context, null);
    }

    public CropImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 16 * density;
        minSize = 48 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        // Semi-transparent black over the image outside the crop.
        shadePaint.setColor(0x88000000);
    }

    /**
     * Writes the crop rectangle, in the bitmap's pixels, to MediaPaths.cropX, cropY, cropWidth and
     * cropHeight for the crop task.
     */
    public void prepareCrop() {
        if (cropRect == null) {
            return;
        }
        // Edges are rounded before the size is taken, e.g. 10.4..110.6 gives x 10 and width 111 -
        // 10 = 101.
        int left = Math.round(cropRect.left);
        int top = Math.round(cropRect.top);
        MediaPaths.cropX = left;
        MediaPaths.cropY = top;
        MediaPaths.cropWidth = Math.round(cropRect.right) - left;
        MediaPaths.cropHeight = Math.round(cropRect.bottom) - top;
    }

    /**
     * Starts the crop rectangle on the new image, inset by a tenth of its size on each side.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        int width = imageWidth();
        int height = imageHeight();
        // e.g. 1920x1080 gives (192,108)-(1728,972). With no usable size the rectangle is null,
        // which turns off drawing and touch.
        cropRect = width > 0 && height > 0
                ? new RectF(width / 10f, height / 10f, width - width / 10f, height - height / 10f)
                : null;
        invalidate();
    }

    private int imageWidth() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // Bitmap pixels when there is a bitmap, since the crop is kept in those; otherwise the
        // intrinsic size, which may be -1.
        return bitmap != null ? bitmap.getWidth() : drawable.getIntrinsicWidth();
    }

    private int imageHeight() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        return bitmap != null ? bitmap.getHeight() : drawable.getIntrinsicHeight();
    }

    /**
     * Sets toView to map bitmap pixels to view coordinates the way ImageView draws the image:
     * bitmap to drawable bounds, then the image matrix, then the padding.
     */
    private boolean updateToView() {
        Drawable drawable = getDrawable();
        if (cropRect == null || drawable == null) {
            return false;
        }
        Rect bounds = drawable.getBounds();
        // Empty before the first layout, when there is no mapping yet.
        if (bounds.isEmpty()) {
            return false;
        }
        // The bitmap can differ in size from its drawable bounds, e.g. through density scaling, so
        // it is scaled to the bounds first.
        toView.setScale(bounds.width() / (float) imageWidth(), bounds.height() / (float) imageHeight());
        toView.postTranslate(bounds.left, bounds.top);
        toView.postConcat(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateToView()) {
            return;
        }
        // The image's area in the view; shading covers only the image, not the empty parts of the
        // view.
        imageRect.set(0, 0, imageWidth(), imageHeight());
        toView.mapRect(imageRect);
        toView.mapRect(viewRect, cropRect);
        // Four bands: full width above and below the crop, then left and right beside it only, so
        // no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, viewRect.top, shadePaint);
        canvas.drawRect(imageRect.left, viewRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, viewRect.top, viewRect.left, viewRect.bottom, shadePaint);
        canvas.drawRect(viewRect.right, viewRect.top, imageRect.right, viewRect.bottom, shadePaint);
        canvas.drawRect(viewRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A matrix that cannot be inverted, e.g. one with zero scale, leaves touches unhandled.
        if (!updateToView() || !toView.invert(toBitmap)) {
            return false;
        }
        point[0] = event.getX();
        point[1] = event.getY();
        toBitmap.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                toView.mapRect(viewRect, cropRect);
                // Hit test in view coordinates, so touchRadius stays the same on screen at any
                // zoom.
                dragMode = hitTest(event.getX(), event.getY(), viewRect);
                if (dragMode == NONE) {
                    // Not consumed, so the gesture can go to the parent instead.
                    return false;
                }
                startRect.set(cropRect);
                startX = point[0];
                startY = point[1];
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != NONE) {
                    // Turns the view-pixel minimum into bitmap pixels, e.g. when one bitmap pixel
                    // shows as half a view pixel, 48 becomes 96.
                    drag(point[0] - startX, point[1] - startY, toBitmap.mapRadius(minSize));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Which edges a touch at (x, y) grabs (the nearer of each pair within touchRadius; two edges
     * make a corner), else MOVE when inside the rectangle, else NONE. View coordinates.
     */
    private int hitTest(float x, float y, RectF rect) {
        int mode = NONE;
        // Each edge's span is widened by touchRadius, so a touch just outside a corner still grabs
        // both edges.
        boolean besideY = y > rect.top - touchRadius && y < rect.bottom + touchRadius;
        boolean besideX = x > rect.left - touchRadius && x < rect.right + touchRadius;
        float toLeft = Math.abs(x - rect.left);
        float toRight = Math.abs(x - rect.right);
        float toTop = Math.abs(y - rect.top);
        float toBottom = Math.abs(y - rect.bottom);
        if (besideY && Math.min(toLeft, toRight) <= touchRadius) {
            // When the rectangle is narrower than twice touchRadius, both edges qualify and the
            // nearer one wins.
            mode |= toLeft <= toRight ? LEFT : RIGHT;
        }
        if (besideX && Math.min(toTop, toBottom) <= touchRadius) {
            mode |= toTop <= toBottom ? TOP : BOTTOM;
        }
        // MOVE only when no edge was grabbed.
        if (mode == NONE && rect.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    /**
     * Moves or resizes the rectangle from where the drag began by (dx, dy) bitmap pixels, inside
     * the image and no smaller than min (bitmap pixels, capped at the image size).
     */
    private void drag(float dx, float dy, float min) {
        float width = imageWidth();
        float height = imageHeight();
        // Capped at the image size so an image smaller than min still gets a valid rectangle.
        float minWidth = Math.min(min, width);
        float minHeight = Math.min(min, height);
        // Starts again from startRect each time, so dx and dy are totals since the touch went
        // down.
        cropRect.set(startRect);
        if (dragMode == MOVE) {
            // Offsets are limited so the rectangle stays inside the image, e.g. left 100 and right
            // 900 in a width of 1000 allow dx from -100 to 100.
            cropRect.offset(clamp(dx, -startRect.left, width - startRect.right),
                    clamp(dy, -startRect.top, height - startRect.bottom));
            return;
        }
        if ((dragMode & LEFT) != 0) {
            // The max(0, ...) keeps the upper bound from falling below the lower bound 0.
            cropRect.left = clamp(startRect.left + dx, 0, Math.max(0, startRect.right - minWidth));
        }
        if ((dragMode & RIGHT) != 0) {
            // The min(width, ...) keeps the lower bound from passing the upper bound width.
            cropRect.right = clamp(startRect.right + dx, Math.min(width, startRect.left + minWidth), width);
        }
        if ((dragMode & TOP) != 0) {
            cropRect.top = clamp(startRect.top + dy, 0, Math.max(0, startRect.bottom - minHeight));
        }
        if ((dragMode & BOTTOM) != 0) {
            cropRect.bottom = clamp(startRect.bottom + dy, Math.min(height, startRect.top + minHeight), height);
        }
    }

    private static float clamp(float value, float low, float high) {
        // If low > high, this returns low.
        return Math.max(low, Math.min(high, value));
    }
}
