// Image loader internals missing from the first commit: loader factories by (model class, data class).
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loader factories keyed by (model class, data class); a later registration replaces an earlier
 * one. The context is not needed: the loaders that work open local files.
 */
public class LoaderFactoryRegistry {
    private final Map<List<Class>, LoaderFactory> factories = new HashMap<List<Class>, LoaderFactory>();

    public LoaderFactoryRegistry(Context context) {
    }

    public void register(Class modelClass, Class dataClass, LoaderFactory factory) {
        factories.put(Arrays.asList(modelClass, dataClass), factory);
    }

    /**
     * Null when nothing is registered for the pair, or its factory gives no loader.
     */
    public ModelLoader build(Class modelClass, Class dataClass) {
        LoaderFactory factory = factories.get(Arrays.asList(modelClass, dataClass));
        return factory == null ? null : factory.build();
    }
}
