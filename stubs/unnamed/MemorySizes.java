// Image loader internals missing from the first commit: the sizes of the memory cache and bitmap pool.
package unnamed;

import android.content.Context;

/**
 * Both sizes are 0: nothing is cached or pooled.
 */
public class MemorySizes {
    public final int memoryCacheSize = 0;
    public final int bitmapPoolSize = 0;

    public MemorySizes(Context context) {
    }
}
