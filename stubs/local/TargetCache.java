// Stand-in for Cloud Firestore's memory target cache: targets by query and the document references each
// target holds.
package local;

import java.util.HashMap;
import java.util.Map;

public final class TargetCache {
    public final Map<Object, TargetData> targets = new HashMap<>();
    public final References references = new References();

    public void addTarget(TargetData data) {
        // Unlike Firestore's memory target cache, this tracks no highest target id or sequence
        // number.
        targets.put(data.target, data);
    }
}
