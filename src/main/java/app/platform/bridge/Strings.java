/*
 * Joins two strings with String.concat. A null in either argument throws NullPointerException.
 */
package app.platform.bridge;

public final class Strings {
    public static String concat(String a, String b) {
        return a.concat(b);
    }
}
