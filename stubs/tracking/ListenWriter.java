// Stand-in for Firebase Database's tracked query store: saving a spec replaces the one stored under the
// same id.
package tracking;

import java.util.HashMap;
import java.util.Map;

public class ListenWriter {
    public final Map<Long, ListenSpec> saved = new HashMap<>();

    public void save(ListenSpec spec) {
        saved.put(spec.id, spec);
    }
}
