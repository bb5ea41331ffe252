/*
 * Wraps one stored value of any type, read back through getValue.
 */
package app.interop;

public final class KeyValue {
    private final Object value;

    public KeyValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
