// Stand-in for Tink's key registry (com.google.crypto.tink): fresh random key material.
package keysets;

import java.security.SecureRandom;

import tinkproto.KeyData;
import tinkproto.KeyTemplate;

public final class KeyDataFactory {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static KeyData newKeyData(KeyTemplate template) {
        byte[] value = new byte[template.keySizeBytes];
        RANDOM.nextBytes(value);
        return new KeyData(template.typeUrl, value);
    }
}
