// Image loader internals missing from the first commit: the disk cache factory.
package unnamed;

import android.content.Context;

/**
 * Makes no disk cache: nothing is written to disk.
 */
public class CacheFactory {
    public CacheFactory(Context context) {
    }
}
