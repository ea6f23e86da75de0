// Image loader internals missing from the first commit: a wrapper ImageLoader keeps around a transform.
package unnamed;

/**
 * Kept by ImageLoader around a StreamDecoder or FileDecoder and never applied.
 */
public class DecoderWrapper {
    public DecoderWrapper(MemoryCache memoryCache, Object wrapped) {
    }
}
