// Stand-in for Tink's AesEaxParameters.Variant (com.google.crypto.tink.aead).
package aead;

public enum EaxVariant {
    NO_PREFIX, PREFIX_ZERO, PREFIX_ONE
}
