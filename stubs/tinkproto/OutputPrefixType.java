// Stand-in for Tink's OutputPrefixType proto enum (com.google.crypto.tink.proto).
package tinkproto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, RAW
}
