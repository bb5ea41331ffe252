// Stand-in for Firebase Database's child ordering; the caller supplies the order.
package snapshot;

public interface Index {
    int compare(NamedNode a, NamedNode b);
}
