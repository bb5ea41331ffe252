// Stand-in for Tink's random key ids (com.google.crypto.tink).
package keyids;

import java.security.SecureRandom;

public final class IdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int nextId() {
        // May give zero or a negative id; Tink's ids are positive and non-zero.
        return RANDOM.nextInt();
    }
}
