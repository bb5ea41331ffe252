// Stand-in for Guava's argument checks (com.google.common.base), as gRPC uses them.
package common;

public class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
