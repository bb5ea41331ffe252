// Stand-in for Tink's KeysetHandle (com.google.crypto.tink).
package keysets;

import java.security.GeneralSecurityException;

import tinkproto.KeyEntry;
import tinkproto.KeyStatus;
import tinkproto.Keyset;

public final class KeysetHandle {
    public final Keyset keyset;

    private KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandle fromKeyset(Keyset keyset) throws GeneralSecurityException {
        // Checks only for an enabled primary; Tink also rejects duplicate primaries and malformed
        // enabled keys.
        if (keyset.getKeyCount() == 0) throw new GeneralSecurityException("empty keyset");
        for (KeyEntry entry : keyset.getKeyList()) {
            if (entry.getKeyId() == keyset.primaryKeyId && entry.getStatus() == KeyStatus.ENABLED) {
                return new KeysetHandle(keyset);
            }
        }
        throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
    }
}
