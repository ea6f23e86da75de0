package com.gardato.VideoCrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeChangeListener;

/**
 * Trim range bar: a start and an end thumb over the video's duration in milliseconds. Dragging a
 * thumb changes the selected range and reports it to {@link #rangeChangeListener}; while the video
 * plays, a marker line shows the playback position.
 *
 * Positions ({@link #minThumbPos}, {@link #maxThumbPos}, {@link #minGapPos}, {@link #playbackMarker})
 * are pixels along the track, 0 being the track's start; {@link #valueToPos(int)} turns milliseconds
 * into such a position.
 */
public class TrimVideoImgview extends View {
    /**
     * pressedThumb values; NO_THUMB means a move changes nothing.
     */
    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    /** Start of the selected range, in ms. */
    public int selectedMinValue;
    /** End of the selected range, in ms. */
    public int selectedMax;
    /** The video's duration in ms; the whole track stands for 0..maxValue. */
    public int maxValue;
    /** Smallest selection the thumbs may leave, in ms. */
    public int minGap;
    /** Track position of the start thumb; {@link #refresh()} reads the start value from it. */
    public float minThumbPos;
    /** Track position of the end thumb; {@link #refresh()} reads the end value from it. */
    public float maxThumbPos;
    /** Length of {@link #minGap} on the track. */
    public float minGapPos;
    /** Track position of the playback marker, drawn while {@link #videoPlaying}. */
    public float playbackMarker;
    public boolean videoPlaying;
    public RangeChangeListener rangeChangeListener;

    /**
     * True from touch down to up or cancel; moves outside that span are ignored.
     */
    private boolean tracking;
    private int pressedThumb = NO_THUMB;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float thumbWidth;
    private final float trackHeight;
    private final float markerWidth;
    private final int defaultHeight;

    public TrimVideoImgview(Context context) {
        this(context, null);
    }

    public TrimVideoImgview(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Half a thumb is left at each end of the track, so thumbs at 0 and maxValue stay inside
        // the view.
        thumbWidth = 12 * density;
        trackHeight = 8 * density;
        markerWidth = 2 * density;
        defaultHeight = (int) (40 * density);
    }

    /**
     * Track position of a value in ms, e.g. half of maxValue gives half the track's width.
     */
    public float valueToPos(int value) {
        if (maxValue <= 0) {
            return 0f;
        }
        // Computed in double so value times width cannot overflow, e.g. 60000 ms of 120000 on a
        // 500 px track gives 250.
        return (float) ((double) value * trackWidth(getWidth()) / maxValue);
    }

    private int posToValue(float pos) {
        if (maxValue <= 0) {
            return 0;
        }
        // Rounded and clamped to 0..maxValue, so a drag past either end pins the value there.
        long value = Math.round(pos * (double) maxValue / trackWidth(getWidth()));
        return (int) Math.max(0, Math.min(maxValue, value));
    }

    /**
     * Takes the selected range from the thumb positions, reports it to the listener and redraws.
     */
    public void refresh() {
        // The positions must already match the current width, or the values come out scaled wrong.
        selectedMinValue = posToValue(minThumbPos);
        selectedMax = posToValue(maxThumbPos);
        rangeChanged();
    }

    /**
     * Starts or ends a thumb drag; ending it drops the thumb being dragged.
     */
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
        if (!tracking) {
            // Cleared so a later move without a new touch down moves no thumb.
            pressedThumb = NO_THUMB;
        }
    }

    private void rangeChanged() {
        if (rangeChangeListener != null) {
            rangeChangeListener.onRangeChanged(selectedMinValue, selectedMax);
        }
        invalidate();
    }

    private float trackStart() {
        return getPaddingLeft() + thumbWidth / 2;
    }

    /** Track length for a view width; at least 1, so positions stay usable before layout. */
    private float trackWidth(int viewWidth) {
        // The view width minus padding and one thumb width, i.e. half a thumb at each end.
        return Math.max(1f, viewWidth - getPaddingLeft() - getPaddingRight() - thumbWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = defaultHeight + getPaddingTop() + getPaddingBottom();
        // Width follows the parent; height asks for 40dp plus padding, within the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scales the marker with the track. trackWidth is at least 1, so the first layout, with
        // oldw 0, does not divide by zero.
        playbackMarker = playbackMarker * trackWidth(w) / trackWidth(oldw);
        // Thumbs are recomputed from the ms values, which stay fixed across resizes.
        minThumbPos = valueToPos(selectedMinValue);
        maxThumbPos = valueToPos(selectedMax);
        minGapPos = valueToPos(minGap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackStart();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2;

        paint.setColor(Color.GRAY);
        rect.set(left, centerY - trackHeight / 2, left + trackWidth(getWidth()), centerY + trackHeight / 2);
        canvas.drawRect(rect, paint);

        paint.setColor(0xFF2196F3);
        // Highlights the selected range between the two thumbs.
        rect.set(left + minThumbPos, centerY - trackHeight / 2, left + maxThumbPos, centerY + trackHeight / 2);
        canvas.drawRect(rect, paint);

        paint.setColor(0xFF0D47A1);
        rect.set(left + minThumbPos - thumbWidth / 2, top, left + minThumbPos + thumbWidth / 2, bottom);
        canvas.drawRect(rect, paint);
        rect.set(left + maxThumbPos - thumbWidth / 2, top, left + maxThumbPos + thumbWidth / 2, bottom);
        canvas.drawRect(rect, paint);

        if (videoPlaying) {
            paint.setColor(Color.RED);
            rect.set(left + playbackMarker - markerWidth / 2, top, left + playbackMarker + markerWidth / 2, bottom);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no duration every position maps to 0, so touches are ignored until maxValue is set.
        if (!isEnabled() || maxValue <= 0) {
            return false;
        }
        float pos = event.getX() - trackStart();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(pos - minThumbPos);
                float toMax = Math.abs(pos - maxThumbPos);
                // The nearer thumb wins. When they overlap, a touch left of them takes the start
                // thumb so it can move left; otherwise the end thumb.
                pressedThumb = toMin < toMax || (toMin == toMax && pos < minThumbPos) ? MIN_THUMB : MAX_THUMB;
                setTracking(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    moveThumb(pos);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTracking(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the pressed thumb towards a track position, keeping it in 0..maxValue and at least
     * minGap ms from the other thumb.
     */
    private void moveThumb(float pos) {
        int value = posToValue(pos);
        if (pressedThumb == MIN_THUMB) {
            // Keeps minGap before the end; if selectedMax is under minGap this gives 0.
            value = Math.max(0, Math.min(value, selectedMax - minGap));
            // An unchanged value skips the listener and the redraw.
            if (value == selectedMinValue) {
                return;
            }
            selectedMinValue = value;
            minThumbPos = valueToPos(value);
        } else if (pressedThumb == MAX_THUMB) {
            // If selectedMinValue + minGap passes maxValue, the end pins at maxValue and the gap
            // ends up below minGap.
            value = Math.min(maxValue, Math.max(value, selectedMinValue + minGap));
            if (value == selectedMax) {
                return;
            }
            selectedMax = value;
            maxThumbPos = valueToPos(value);
        } else {
            return;
        }
        rangeChanged();
    }
}
