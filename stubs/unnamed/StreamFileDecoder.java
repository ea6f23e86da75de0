// Image loader internals missing from the first commit: the stream-to-file decoder.
package unnamed;

import java.io.File;
import java.io.InputStream;

/**
 * Registered and never asked for: nothing is cached on disk, so no stream becomes a file.
 */
public class StreamFileDecoder implements DecoderProvider<InputStream, File> {
    @Override
    public File decode(InputStream source, int width, int height) {
        return null;
    }
}
