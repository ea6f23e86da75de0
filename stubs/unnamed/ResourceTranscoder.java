// Image loader internals missing from the first commit: the transcoder type.
package unnamed;

/**
 * Converts a decoded resource for display; none is asked for, as the target shows bitmaps and
 * drawables itself.
 */
public interface ResourceTranscoder {
}
