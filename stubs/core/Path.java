// Stand-in for Firebase Database's path: a list of child names.
package core;

import java.util.List;

public final class Path {
    public static final Path EMPTY = new Path();
    public final List<String> segments;

    public Path(String... segments) {
        this(List.of(segments));
    }

    private Path(List<String> segments) {
        this.segments = segments;
    }

    public Path tail() {
        return new Path(segments.subList(1, segments.size()));
    }

    public boolean contains(Path other) {
        return other.segments.size() >= segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    /**
     * No prefix check here; Firebase's getRelative throws when descendant is not under this path.
     */
    public Path relative(Path descendant) {
        return new Path(descendant.segments.subList(segments.size(), descendant.segments.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
