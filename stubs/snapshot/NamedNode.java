// Stand-in for Firebase Database's named node: a child name with its node.
package snapshot;

public final class NamedNode {
    public final String name;
    public final Node node;

    public NamedNode(String name, Node node) {
        this.name = name;
        this.node = node;
    }
}
