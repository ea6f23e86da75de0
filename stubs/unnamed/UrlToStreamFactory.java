// Image loader internals missing from the first commit: the URL to InputStream loader factory, registered and not supported.
package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class UrlToStreamFactory implements LoaderFactory<URL, InputStream> {
    @Override
    public ModelLoader<URL, InputStream> build() {
        return null;
    }
}
