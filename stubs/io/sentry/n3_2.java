// Stand-in for an obfuscated callback class of the Sentry Android SDK (io.sentry): k(value) hands a
// value on and a(list) takes entries away, both on the collection that the caller gives it.
package io.sentry;

import java.util.Collection;
import java.util.List;

public class n3_2 {
    public final Collection target;

    public n3_2(Collection target) {
        this.target = target;
    }

    public void k(Object value) {
        target.add(value);
    }

    public void a(List items) {
        target.removeAll(items);
    }
}
