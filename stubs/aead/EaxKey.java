// Stand-in for Tink's AesEaxKey (com.google.crypto.tink.aead).
package aead;

import bytes.Bytes;
import bytes.SecretBytes;

public final class EaxKey {
    public final EaxParameters parameters;
    public final SecretBytes keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    /**
     * Unlike Tink's builder, nothing here checks the key size or idRequirement.
     */
    public EaxKey(EaxParameters parameters, SecretBytes keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
