// Stand-in for Firebase Database's write tree reference: a write tree seen from one path.
package core;

public final class TreeRef {
    public final WriteTree tree;
    public final Path path;

    public TreeRef(WriteTree tree, Path path) {
        this.tree = tree;
        this.path = path;
    }
}
