package com.gardato.VideoCrop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CircleOutlineProvider;

/**
 * Image view clipped to the largest circle that fits inside its padding.
 */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The provider supplies the circle; clipping to it needs setClipToOutline as well, since
        // an outline alone only shapes shadows.
        setOutlineProvider(new CircleOutlineProvider(this, (byte) 0));
        setClipToOutline(true);
    }

    /**
     * The square around the centred circle, e.g. 100x60 with no padding gives (20,0)-(80,60).
     */
    public static RectF getCircleBounds(CircleImageView view) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // The smaller side, so the circle fits both ways. Padding larger than the view makes this
        // negative.
        float size = Math.min(width, height);
        float left = view.getPaddingLeft() + (width - size) / 2f;
        float top = view.getPaddingTop() + (height - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }
}
