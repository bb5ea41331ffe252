// Stand-in for Cloud Firestore's precondition: whether the document must exist, or null for no condition.
package mutation;

public final class Precondition {
    public final Boolean exists;

    public Precondition(Boolean exists) {
        this.exists = exists;
    }
}
