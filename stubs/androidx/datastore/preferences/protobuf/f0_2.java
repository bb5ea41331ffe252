// Stand-in for an obfuscated class of AndroidX DataStore's shaded protobuf: an iterator that reads through
// another and cannot remove.
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;

public final class f0_2 implements Iterator {
    public final Iterator source;

    public f0_2(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
