// Image loader internals missing from the first commit: the resource id to InputStream loader factory, registered and not supported.
package unnamed;

import java.io.InputStream;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class IntToStreamFactory implements LoaderFactory<Integer, InputStream> {
    @Override
    public ModelLoader<Integer, InputStream> build() {
        return null;
    }
}
