// Stand-in for Tink's SecretBytes (com.google.crypto.tink.util): key material of a fixed size.
package bytes;

public final class SecretBytes {
    private final byte[] data;

    public SecretBytes(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
