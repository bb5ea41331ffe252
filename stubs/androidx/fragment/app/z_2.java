// Stand-in for an obfuscated exception of AndroidX Fragment (androidx.fragment.app).
package androidx.fragment.app;

public final class z_2 extends RuntimeException {
}
