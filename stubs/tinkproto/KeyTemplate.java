// Stand-in for Tink's KeyTemplate proto message (com.google.crypto.tink.proto).
package tinkproto;

public class KeyTemplate {
    public final String typeUrl;
    /**
     * Tink's template has no such field; its value bytes carry the key format.
     */
    public final int keySizeBytes;
    public final OutputPrefixType outputPrefixType;

    public KeyTemplate(String typeUrl, int keySizeBytes, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.keySizeBytes = keySizeBytes;
        this.outputPrefixType = outputPrefixType;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
