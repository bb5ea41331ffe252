// Stand-in for Cloud Firestore's target data: a target with its id.
package local;

public final class TargetData {
    public final Object target;
    public final int targetId;

    public TargetData(Object target, int targetId) {
        this.target = target;
        this.targetId = targetId;
    }
}
