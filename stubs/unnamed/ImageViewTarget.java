// Image loader internals missing from the first commit: the target that shows a result in an ImageView.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Shows a bitmap or a drawable (starting it if it animates) in an ImageView. The request is kept
 * as the view's tag, so a new target on a reused view finds and clears the view's old request.
 */
public class ImageViewTarget implements LoadTarget {
    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public LoadRequest getRequest() {
        Object tag = view.getTag();
        return tag instanceof LoadRequest ? (LoadRequest) tag : null;
    }

    @Override
    public void setRequest(LoadRequest request) {
        view.setTag(request);
    }

    /**
     * The laid-out size, else the layout params' size; otherwise the size at the next draw, and
     * the display's size if the view still has none then.
     */
    @Override
    public void getSize(final LoadRequest request) {
        if (reportSize(request, false)) {
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                reportSize(request, true);
                return true;
            }
        });
    }

    private boolean reportSize(LoadRequest request, boolean useDisplay) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics display = view.getResources().getDisplayMetrics();
        int width = dimension(view.getWidth(), params == null ? 0 : params.width, useDisplay ? display.widthPixels : 0);
        int height = dimension(view.getHeight(), params == null ? 0 : params.height, useDisplay ? display.heightPixels : 0);
        if (width <= 0 || height <= 0) {
            return false;
        }
        request.onSizeReady(width, height);
        return true;
    }

    private static int dimension(int measured, int param, int fallback) {
        if (measured > 0) {
            return measured;
        }
        return param > 0 ? param : fallback;
    }

    @Override
    public void onLoadStarted() {
        view.setImageDrawable(null);
    }

    @Override
    public void onResourceReady(Object resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
            if (resource instanceof Animatable) {
                ((Animatable) resource).start();
            }
        }
    }
}
