/*
 * Names a group of keys. Equality and hash rest on the name alone, so two filters with equal names
 * share one map entry.
 */
package app.interop;

public final class KeyFilter {
    public final String name;

    public KeyFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyFilter && ((KeyFilter) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
