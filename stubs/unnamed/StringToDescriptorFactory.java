// Image loader internals missing from the first commit: loads a file path as a ParcelFileDescriptor.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Opens a file path read-only as a ParcelFileDescriptor.
 */
public class StringToDescriptorFactory implements LoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build() {
        return new ModelLoader<String, ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor open(String path) throws IOException {
                return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        };
    }
}
