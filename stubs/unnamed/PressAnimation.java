// Stand-in for the bundled press-scale click helper (not served by any registry).
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view to a scale while it is pressed and restores it on release; clicks still reach the
 * view's click listener.
 */
public class PressAnimation implements View.OnTouchListener {
    private final View view;
    private float scale = 1f;

    private PressAnimation(View view) {
        this.view = view;
        view.setOnTouchListener(this);
    }

    public static PressAnimation attachTo(View view) {
        return new PressAnimation(view);
    }

    public PressAnimation setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(scale);
                v.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
