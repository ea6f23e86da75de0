// Image loader internals missing from the first commit: the remote address to InputStream loader factory, registered and not supported.
package unnamed;

import java.io.InputStream;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class RemoteAddressToStreamFactory implements LoaderFactory<RemoteAddress, InputStream> {
    @Override
    public ModelLoader<RemoteAddress, InputStream> build() {
        return null;
    }
}
