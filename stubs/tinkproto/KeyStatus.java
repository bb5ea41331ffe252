// Stand-in for Tink's KeyStatusType proto enum (com.google.crypto.tink.proto).
package tinkproto;

public enum KeyStatus {
    ENABLED, DISABLED
}
