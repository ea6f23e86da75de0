// Image loader internals missing from the first commit: the Uri to InputStream loader factory, registered and not supported.
package unnamed;

import android.net.Uri;

import java.io.InputStream;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class UriToStreamFactory implements LoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build() {
        return null;
    }
}
