// Missing piece that lets the two (uncalled) cipher classes, BitsliceTransform and BitslicedSbox,
// compile: the interface both implement. Nothing in the app creates or calls them.
package unnamed;

/**
 * One pass of a block transform over a shared CipherState.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
