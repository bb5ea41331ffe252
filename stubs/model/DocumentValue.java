// Stand-in for Cloud Firestore's object value: a document's fields by name.
package model;

import java.util.Map;

public final class DocumentValue {
    public final Map<String, Object> fields;

    public DocumentValue(Map<String, Object> fields) {
        this.fields = fields;
    }
}
