// Stand-in for an obfuscated Play services byte string (com.google.android.gms.common).
package com.google.android.gms.common;

public final class g_2 {
    private final byte[] data;

    public g_2(byte[] data) {
        this.data = data.clone();
    }

    public int I() {
        return data.length;
    }
}
