// Stand-in for an obfuscated interface of Play services (com.google.android.gms.common.internal);
// BridgeAdapter overrides none of its methods.
package com.google.android.gms.common.internal;

public interface c_2 {
}
