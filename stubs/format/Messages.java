// Stand-in for a string helper that Tink's error messages use: joins a text and a number.
package format;

public class Messages {
    public static String withNumber(String text, int n) {
        return text + n;
    }
}
