// Image loader internals missing from the first commit: the byte array to InputStream loader factory, registered and not supported.
package unnamed;

import java.io.InputStream;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class BytesToStreamFactory implements LoaderFactory<byte[], InputStream> {
    @Override
    public ModelLoader<byte[], InputStream> build() {
        return null;
    }
}
