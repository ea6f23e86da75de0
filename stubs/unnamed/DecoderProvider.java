// Image loader internals missing from the first commit: a decoder from data to a resource.
package unnamed;

import java.io.IOException;

/**
 * Decodes data near a target size (width, height in pixels); null when the data is not of its kind.
 */
public interface DecoderProvider<T, Z> {
    Z decode(T source, int width, int height) throws IOException;
}
