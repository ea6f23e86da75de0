// Image loader internals missing from the first commit: the Uri to ParcelFileDescriptor loader factory, registered and not supported.
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Gives no loader: the app loads only file paths (Strings).
 */
public class UriToDescriptorFactory implements LoaderFactory<Uri, ParcelFileDescriptor> {
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build() {
        return null;
    }
}
