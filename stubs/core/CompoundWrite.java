// Stand-in for Firebase Database's compound write: overwrites by path, kept so that no write lies below
// another.
package core;

import snapshot.NamedNode;
import snapshot.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CompoundWrite {
    public final Map<Path, Node> writes = new HashMap<>();

    /**
     * Mutates this write in place and returns nothing, while Firebase's CompoundWrite is immutable
     * and returns a new one.
     */
    public void addWrite(Path path, Node node) {
        for (Map.Entry<Path, Node> write : writes.entrySet()) {
            if (write.getKey().contains(path)) {
                write.setValue(write.getValue().updateChild(write.getKey().relative(path), node));
                return;
            }
        }
        writes.keySet().removeIf(path::contains);
        writes.put(path, node);
    }

    public CompoundWrite childWrite(Path path) {
        CompoundWrite result = new CompoundWrite();
        writes.forEach((at, node) -> {
            if (at.contains(path)) {
                result.writes.put(Path.EMPTY, node.child(at.relative(path)));
            } else if (path.contains(at)) {
                result.writes.put(path.relative(at), node);
            }
        });
        return result;
    }

    public Iterable<NamedNode> childrenAt(Path path) {
        Node node = writes.get(path);
        return node == null ? null : named(node);
    }

    public Iterable<NamedNode> childrenOf(Node node) {
        for (Map.Entry<Path, Node> write : writes.entrySet()) {
            node = node.updateChild(write.getKey(), write.getValue());
        }
        return named(node);
    }

    private static List<NamedNode> named(Node node) {
        List<NamedNode> list = new ArrayList<>();
        node.children.forEach((name, child) -> list.add(new NamedNode(name, child)));
        return list;
    }
}
