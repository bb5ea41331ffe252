// Stand-in for Tink's AesGcmSivParameters.Variant (com.google.crypto.tink.aead).
package aead;

public enum GcmSivVariant {
    NO_PREFIX, PREFIX_ZERO, PREFIX_ONE
}
