// Stand-in for Firebase Database's assertion helper.
package preconditions;

public final class Checks {
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
