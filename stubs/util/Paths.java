// Stand-in for Cloud Storage for Firebase's slash utility: empty segments and outer slashes are dropped.
package util;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class Paths {
    public static String normalizeSlashes(String path) {
        return path == null ? "" : Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).collect(Collectors.joining("/"));
    }
}
