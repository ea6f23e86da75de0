// Image loader internals missing from the first commit: the bitmap format decoders use.
package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmap config decoded pictures get; ARGB_8888 keeps the transparency of PNGs and GIFs.
 */
public final class DecodeSettings {
    public static final DecodeSettings DEFAULT = new DecodeSettings(Bitmap.Config.ARGB_8888);

    final Bitmap.Config config;

    private DecodeSettings(Bitmap.Config config) {
        this.config = config;
    }
}
