// Stand-in for Firebase Database's tracked query: one listen with its id, query, last use time and
// complete/active flags.
package tracking;

public final class ListenSpec {
    public final long id;
    public final Object query;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public ListenSpec(long id, Object query, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.query = query;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
}
