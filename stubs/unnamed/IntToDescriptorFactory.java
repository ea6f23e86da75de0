// Image loader internals missing from the first commit: the resource id to ParcelFileDescriptor loader factory, registered and not supported.
package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class IntToDescriptorFactory implements LoaderFactory<Integer, ParcelFileDescriptor> {
    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build() {
        return null;
    }
}
