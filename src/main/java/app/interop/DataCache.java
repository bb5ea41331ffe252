/*
 * Pairs a KeyMap with a version number and passes itself to the client's k method from inside its
 * constructor.
 */
package app.interop;

/**
 * A built cache announces itself to the client.
 */
public final class DataCache {
    public final KeyMap keyMap;
    public final int version;

    public DataCache(io.sentry.n3_2 client, KeyMap keyMap, int version) {
        this.keyMap = keyMap;
        this.version = version;
        client.k(this);
    }
}
