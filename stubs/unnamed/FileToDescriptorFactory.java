// Image loader internals missing from the first commit: the File to ParcelFileDescriptor loader factory, registered and not supported.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class FileToDescriptorFactory implements LoaderFactory<File, ParcelFileDescriptor> {
    @Override
    public ModelLoader<File, ParcelFileDescriptor> build() {
        return null;
    }
}
