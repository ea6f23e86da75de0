// Image loader internals missing from the first commit: decoders by (data class, resource class).
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decoders keyed by (data class, resource class); a later registration replaces an earlier one.
 */
public class DecoderRegistry {
    private final Map<List<Class>, DecoderProvider> decoders = new HashMap<List<Class>, DecoderProvider>();

    public void register(Class dataClass, Class resourceClass, DecoderProvider decoder) {
        decoders.put(Arrays.asList(dataClass, resourceClass), decoder);
    }

    public DecoderProvider get(Class dataClass, Class resourceClass) {
        return decoders.get(Arrays.asList(dataClass, resourceClass));
    }
}
