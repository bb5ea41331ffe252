// Stand-in for Tink's AesCmacParameters (com.google.crypto.tink.mac).
package mac;

public final class CmacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final CmacVariant variant;

    /**
     * No size checks here, unlike Tink's builder, which rejects invalid key and tag sizes.
     */
    public CmacParameters(int keySizeBytes, int tagSizeBytes, CmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
