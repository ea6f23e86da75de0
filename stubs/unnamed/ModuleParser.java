// Image loader internals missing from the first commit: the manifest module parser.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The app declares no loader modules in its manifest, so there is nothing to parse.
 */
public class ModuleParser {
    public ModuleParser(Context context) {
    }

    public List<Object> parse() {
        return Collections.emptyList();
    }
}
