// Image loader internals missing from the first commit: the data of one path, as stream and descriptor.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A path's stream (made markable, so decoders can read the header twice), its file descriptor
 * (either may be null) and the path itself.
 */
public class StreamDescriptorPair {
    public final InputStream stream;
    public final ParcelFileDescriptor descriptor;
    public final String path;

    public StreamDescriptorPair(InputStream stream, ParcelFileDescriptor descriptor, String path) {
        this.stream = stream == null || stream.markSupported() ? stream : new BufferedInputStream(stream);
        this.descriptor = descriptor;
        this.path = path;
    }

    public void close() throws IOException {
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            if (descriptor != null) {
                descriptor.close();
            }
        }
    }
}
