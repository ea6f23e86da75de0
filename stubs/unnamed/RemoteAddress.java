// Image loader internals missing from the first commit: the remote address model type.
package unnamed;

/**
 * Model type that a loader factory is registered for; the app never loads one.
 */
public class RemoteAddress {
}
