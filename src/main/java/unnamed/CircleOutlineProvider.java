/*
 * Gives a CircleImageView a circular outline on API 21 and later, so shadows and clipping follow
 * the circle instead of the view's rectangle. The outline is rebuilt from the image's circle
 * bounds each time the framework asks for it.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.gardato.VideoCrop.CircleImageView;

@RequiresApi(api = 21)
public final class CircleOutlineProvider extends ViewOutlineProvider {
    private CircleImageView image;

    private CircleOutlineProvider(CircleImageView circleImageView) {
        this.image = circleImageView;
    }

    /**
     * The byte argument is ignored; this only chains to the private constructor.
     */
    public CircleOutlineProvider(CircleImageView circleImageView, byte ignored) {
        this(circleImageView);
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        // roundOut widens the float circle bounds to whole pixels, e.g. 10.3–109.6 becomes 10–110.
        CircleImageView.getCircleBounds(this.image).roundOut(rect);
        // A corner radius of half the width makes a square rect a circle: width 100 gives radius
        // 50.
        outline.setRoundRect(rect, ((float) rect.width()) / 2.0f);
    }
}
