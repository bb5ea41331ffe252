// Stand-in for Kotlin's Intrinsics (kotlin.jvm.internal): null checks and null-safe equality.
package intrinsics;

public final class Objects {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
