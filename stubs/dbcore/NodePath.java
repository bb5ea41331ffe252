// Stand-in for Firebase Database's path type; no member is called.
package dbcore;

public final class NodePath {
}
