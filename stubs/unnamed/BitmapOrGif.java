// Image loader internals missing from the first commit: a decoded still picture or animated GIF.
package unnamed;

import android.graphics.Bitmap;

/**
 * Either a bitmap or a GIF; the other one is null.
 */
public class BitmapOrGif {
    public final Bitmap bitmap;
    public final GifImage gif;

    public BitmapOrGif(Bitmap bitmap, GifImage gif) {
        this.bitmap = bitmap;
        this.gif = gif;
    }
}
