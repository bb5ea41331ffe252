// Stand-in for Cloud Firestore's pinned document set: keys kept during garbage collection.
package common;

import model.DocumentKey;

import java.util.Set;

public final class PinSet {
    public final Set<DocumentKey> keys;

    public PinSet(DocumentKey... keys) {
        this.keys = Set.of(keys);
    }

    public boolean contains(DocumentKey key) {
        return keys.contains(key);
    }
}
