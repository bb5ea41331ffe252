// Stand-in for Tink's AesCmacParameters.Variant (com.google.crypto.tink.mac).
package mac;

public enum CmacVariant {
    DEFAULT
}
