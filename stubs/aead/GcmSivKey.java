// Stand-in for Tink's AesGcmSivKey (com.google.crypto.tink.aead).
package aead;

import com.google.android.gms.common.g_2;

import bytes.Bytes;

public final class GcmSivKey {
    public final GcmSivParameters parameters;
    public final g_2 keyBytes;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public GcmSivKey(GcmSivParameters parameters, g_2 keyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
