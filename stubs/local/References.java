// Stand-in for Cloud Firestore's reference set: document keys held by each target id.
package local;

import model.DocumentKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class References {
    public final Map<Integer, Set<DocumentKey>> byTarget = new HashMap<>();

    public void add(DocumentKey key, int targetId) {
        byTarget.computeIfAbsent(targetId, id -> new HashSet<>()).add(key);
    }

    public boolean containsKey(DocumentKey key) {
        return byTarget.values().stream().anyMatch(keys -> keys.contains(key));
    }

    public Iterable<DocumentKey> keysForTarget(int targetId) {
        // Unordered here; Firestore's reference set returns the keys sorted.
        ArrayList<DocumentKey> keys = new ArrayList<>(byTarget.getOrDefault(targetId, Set.of()));
        return Collections.unmodifiableList(keys);
    }

    public void removeTarget(int targetId) {
        byTarget.remove(targetId);
    }
}
