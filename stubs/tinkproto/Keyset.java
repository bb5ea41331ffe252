// Stand-in for Tink's Keyset proto message (com.google.crypto.tink.proto).
package tinkproto;

import java.util.ArrayList;
import java.util.List;

public class Keyset {
    public int primaryKeyId;
    private final List<KeyEntry> keys;

    public Keyset() {
        keys = new ArrayList<>();
    }

    Keyset(Keyset other) {
        primaryKeyId = other.primaryKeyId;
        keys = new ArrayList<>(other.keys);
    }

    public static void addKey(Keyset keyset, KeyEntry entry) {
        keyset.keys.add(entry);
    }

    public static void setPrimaryKeyId(Keyset keyset, int id) {
        keyset.primaryKeyId = id;
    }

    public List<KeyEntry> getKeyList() {
        // Returns the live list; Tink's proto returns an unmodifiable view.
        return keys;
    }

    public int getKeyCount() {
        return keys.size();
    }

    public KeyEntry getKey(int i) {
        return keys.get(i);
    }
}
