// Image loader internals missing from the first commit: opens a model (a path) as data.
package unnamed;

import java.io.IOException;

/**
 * Opens the data of a model, e.g. a path as an InputStream or a ParcelFileDescriptor; the caller
 * closes it.
 */
public interface ModelLoader<T, Y> {
    Y open(T model) throws IOException;
}
