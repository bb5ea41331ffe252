// Stand-in for Tink's AesEaxParameters (com.google.crypto.tink.aead).
package aead;

public final class EaxParameters {
    public final int keySizeBytes;
    public final EaxVariant variant;

    /**
     * Unlike Tink, the key size is not checked.
     */
    public EaxParameters(int keySizeBytes, EaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
