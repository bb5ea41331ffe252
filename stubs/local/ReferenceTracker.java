// Stand-in for Cloud Firestore's reference delegate: tracks which documents lose their references during a
// collection pass.
package local;

import common.PinSet;
import model.DocumentKey;

public interface ReferenceTracker {
    void startCollection();
    void markOrphan(DocumentKey key);
    void unmarkOrphan(DocumentKey key);
    void toggleOrphan(DocumentKey key);
    void markMutationOrphan(DocumentKey key);
    void releaseTarget(TargetData targetData);
    void setPins(PinSet pins);
    void finishCollection();
    long getSequenceNumber();
}
