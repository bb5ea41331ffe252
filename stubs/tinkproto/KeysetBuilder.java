// Stand-in for Tink's Keyset.Builder (com.google.crypto.tink.proto).
package tinkproto;

public class KeysetBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder {
    public KeysetBuilder() {
        super(new Keyset(), m -> new Keyset((Keyset) m));
    }
}
