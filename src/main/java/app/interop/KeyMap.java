/*
 * Holds settings grouped by KeyFilter, each group mapping keys to KeyValue entries.
 */
package app.interop;

import java.util.Map;

public final class KeyMap {
    public final Map<KeyFilter, Map<String, KeyValue>> groups;

    public KeyMap(Map<KeyFilter, Map<String, KeyValue>> groups) {
        this.groups = groups;
    }
}
