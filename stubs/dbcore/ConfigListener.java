// Stand-in for Firebase Database's tree visitor: called with a path, the entries stored there and an
// accumulator.
package dbcore;

public interface ConfigListener {
    Object dispatchEntries(NodePath path, Object entries, Object accumulator);
}
