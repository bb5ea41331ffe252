// Stand-in for Tink's AesEaxKey (com.google.crypto.tink.aead).
package aead;

import com.google.android.gms.common.g_2;

import bytes.Bytes;

public final class EaxKey {
    public final EaxParameters parameters;
    public final g_2 keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, g_2 keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
