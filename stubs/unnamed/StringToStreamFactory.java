// Image loader internals missing from the first commit: loads a file path as an InputStream.
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file path as a buffered InputStream.
 */
public class StringToStreamFactory implements LoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build() {
        return new ModelLoader<String, InputStream>() {
            @Override
            public InputStream open(String path) throws IOException {
                return new BufferedInputStream(new FileInputStream(path));
            }
        };
    }
}
