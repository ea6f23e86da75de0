// Image loader internals missing from the first commit: transcoders by (resource class, display class).
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transcoders keyed by (resource class, display class); a later registration replaces an earlier one.
 */
public class TranscoderRegistry {
    private final Map<List<Class>, ResourceTranscoder> transcoders = new HashMap<List<Class>, ResourceTranscoder>();

    public void register(Class resourceClass, Class displayClass, ResourceTranscoder transcoder) {
        transcoders.put(Arrays.asList(resourceClass, displayClass), transcoder);
    }

    public ResourceTranscoder get(Class resourceClass, Class displayClass) {
        return transcoders.get(Arrays.asList(resourceClass, displayClass));
    }
}
