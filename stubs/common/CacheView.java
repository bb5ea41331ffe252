// Stand-in for Firebase Database's cache node: a cached node that counts as complete only when fully
// initialized.
package common;

import snapshot.Node;

public final class CacheView {
    public final Node node;
    public final boolean complete;

    public CacheView(Node node, boolean complete) {
        this.node = node;
        this.complete = complete;
    }

    public Node getCompleteNode() {
        return complete ? node : null;
    }
}
