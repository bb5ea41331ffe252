// Stand-in for Tink's Bytes (com.google.crypto.tink.util).
package bytes;

/**
 * Equality is by identity here, unlike Tink's.
 */
public final class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] data) {
        return new Bytes(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
