// Stand-in for Firebase Database's immutable data node: a value and named children; updates return a new
// node.
package snapshot;

import core.Path;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public final class Node {
    public static final Node EMPTY = new Node(null);
    public final Object value;
    public final SortedMap<String, Node> children;

    public Node(Object value) {
        this(value, Collections.emptySortedMap());
    }

    private Node(Object value, SortedMap<String, Node> children) {
        this.value = value;
        this.children = children;
    }

    public Node child(Path path) {
        Node node = this;
        for (String name : path.segments) {
            node = node.children.getOrDefault(name, EMPTY);
        }
        return node;
    }

    public Node updateChild(Path path, Node node) {
        if (path.segments.isEmpty()) {
            return node;
        }
        String name = path.segments.get(0);
        Node updated = children.getOrDefault(name, EMPTY).updateChild(path.tail(), node);
        TreeMap<String, Node> copy = new TreeMap<>(children);
        if (updated == EMPTY) {
            copy.remove(name);
        } else {
            copy.put(name, updated);
        }
        // A node left with no children becomes a new valueless node here, not EMPTY; Firebase
        // collapses it to the empty node.
        return new Node(null, Collections.unmodifiableSortedMap(copy));
    }
}
