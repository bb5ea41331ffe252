// Stand-in for Cloud Firestore's patch mutation: writes the masked fields of a value into one document,
// under a precondition, then applies the field transforms.
package mutation;

import model.DocumentKey;
import model.DocumentValue;

import java.util.List;

public final class KeyedMutation extends Mutation {
    public final DocumentKey key;
    public final DocumentValue value;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List transforms;

    public KeyedMutation(DocumentKey key, DocumentValue value, FieldMask mask, Precondition precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
