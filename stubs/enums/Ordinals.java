// Stand-in for a Kotlin enum that R8 turned into ints: the n constants are 1..n, ordinal is one less.
package enums;

public final class Ordinals {
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = i + 1;
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
