// Image loader internals missing from the first commit: builds a model loader.
package unnamed;

/**
 * Builds the loader for one (model class, data class) pair; null when that pair cannot be loaded.
 */
public interface LoaderFactory<T, Y> {
    ModelLoader<T, Y> build();
}
