// Stand-in for Tink's AesGcmSivParameters (com.google.crypto.tink.aead).
package aead;

public final class GcmSivParameters {
    public final int keySizeBytes;
    public final GcmSivVariant variant;

    /**
     * Unlike Tink, the key size is not checked.
     */
    public GcmSivParameters(int keySizeBytes, GcmSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
