// Image loader internals missing from the first commit: the File to InputStream loader factory, registered and not supported.
package unnamed;

import java.io.File;
import java.io.InputStream;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class FileToStreamFactory implements LoaderFactory<File, InputStream> {
    @Override
    public ModelLoader<File, InputStream> build() {
        return null;
    }
}
