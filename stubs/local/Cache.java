// Stand-in for one of Cloud Firestore's local caches that can hold document keys.
package local;

import model.DocumentKey;

import java.util.HashSet;
import java.util.Set;

public final class Cache {
    public final Set<DocumentKey> keys = new HashSet<>();

    public boolean contains(DocumentKey key) {
        return keys.contains(key);
    }
}
