// Image loader internals missing from the first commit: the connectivity monitor factory.
package unnamed;

/**
 * Made by RequestManager and not used: it builds its connectivity monitor itself.
 */
public class ConnectivityMonitorFactory {
}
