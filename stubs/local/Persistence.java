// Stand-in for Cloud Firestore's memory persistence: its target cache, its other caches by name, and the
// remover that deletes documents.
package local;

import io.sentry.n3_2;

import java.util.Map;

public final class Persistence {
    public final TargetCache targetCache;
    public final Map<String, Cache> caches;
    public final n3_2 remover;

    public Persistence(TargetCache targetCache, Map<String, Cache> caches, n3_2 remover) {
        this.targetCache = targetCache;
        this.caches = caches;
        this.remover = remover;
    }
}
