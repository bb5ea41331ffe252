// Stand-in for Tink's KeyData proto message (com.google.crypto.tink.proto).
package tinkproto;

public class KeyData {
    public final String typeUrl;
    public final byte[] value;

    public KeyData(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
