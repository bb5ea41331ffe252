// Stand-in for Tink's Keyset.Key proto message (com.google.crypto.tink.proto).
package tinkproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public class KeyEntry {
    public KeyData keyData;
    public int keyId;
    public KeyStatus status;
    public OutputPrefixType outputPrefixType;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeyEntry(), m -> {
            KeyEntry from = (KeyEntry) m, copy = new KeyEntry();
            copy.keyData = from.keyData;
            copy.keyId = from.keyId;
            copy.status = from.status;
            copy.outputPrefixType = from.outputPrefixType;
            return copy;
        });
    }

    public static void setKeyData(KeyEntry entry, KeyData data) {
        entry.keyData = data;
    }

    public static void setKeyId(KeyEntry entry, int id) {
        entry.keyId = id;
    }

    public static void setEnabledStatus(KeyEntry entry) {
        entry.status = KeyStatus.ENABLED;
    }

    public static void setOutputPrefixType(KeyEntry entry, OutputPrefixType type) {
        entry.outputPrefixType = type;
    }

    public int getKeyId() {
        return keyId;
    }

    /**
     * Unset gives null here, where Tink's generated getter gives UNKNOWN_STATUS.
     */
    public KeyStatus getStatus() {
        return status;
    }
}
