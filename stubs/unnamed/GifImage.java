// Image loader internals missing from the first commit: a decoded animated GIF.
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An animated GIF as a drawable (an AnimatedImageDrawable).
 */
public class GifImage {
    public final Drawable drawable;

    public GifImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
