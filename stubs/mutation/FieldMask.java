// Stand-in for Cloud Firestore's field mask: the field paths a patch touches.
package mutation;

import java.util.Set;

public final class FieldMask {
    public final Set<String> fields;

    public FieldMask(Set<String> fields) {
        this.fields = fields;
    }
}
