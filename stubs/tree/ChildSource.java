// Stand-in for Firebase Database's complete-child source.
package tree;

public interface ChildSource {
    snapshot.NamedNode childAfterChild(snapshot.Index index, snapshot.NamedNode child, boolean reverse);
}
