// Stand-in for the Kotlin standard library's array-backed collection (kotlin.collections).
package arrays;

public class ArraySource {
    public final Object[] values;

    public ArraySource(Object[] values, int flags) {
        this.values = values;
    }
}
