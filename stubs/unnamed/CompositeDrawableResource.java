// Image loader internals missing from the first commit: a display class key of the transcoder registry.
package unnamed;

/**
 * Key type only: the drawable made from a bitmap-or-GIF.
 */
public class CompositeDrawableResource {
}
