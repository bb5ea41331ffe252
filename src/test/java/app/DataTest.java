/*
 * Robolectric tests for the data-layer adapters. They cover sending auth token changes, resaving
 * listen specs, finding a neighbouring child across a write tree and cache, and orphan collection
 * with targets, bundles and pins. They also cover building a patch mutation, turning gs URIs into
 * storage download URLs, reading app options from a live or deleted handle, and cursor helpers
 * over an in-memory SQLite database.
 */
package app;

import static org.junit.Assert.*;

import android.database.sqlite.*;
import android.net.Uri;

import app.interop.BridgeAdapter;
import app.platform.bridge.MultiValueHolder;
import common.CacheView;
import common.PinSet;
import connection.ConnectionManager;
import core.*;
import local.*;
import model.DocumentKey;
import mutation.*;
import snapshot.*;
import tracking.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Starts every connection with authToken "old" and passes the new token to onAuthTokenChanged
     * through a SyncClient. Callers then inspect the outgoing queue and the stored token.
     */
    private static ConnectionManager tokenChange(boolean connected, String token) {
        ConnectionManager conn = new ConnectionManager();
        conn.connected = connected;
        conn.authToken = "old";
        new BridgeAdapter(new dbcore.SyncClient(conn), 0).onAuthTokenChanged(token);
        return conn;
    }

    @Test
    public void authTokenChange() {
        // While connected, a token sends one auth message carrying it as cred, and null sends
        // unauth. While disconnected, the new token is stored and nothing is queued.
        List<Map<String, Object>> sent = tokenChange(true, "tok").outgoing;
        assertEquals(List.of(Map.of("a", "auth", "b", Map.of("cred", "tok"))), sent);
        assertEquals("unauth", tokenChange(true, null).outgoing.get(0).get("a"));
        ConnectionManager off = tokenChange(false, "tok2");
        assertEquals("tok2", off.authToken);
        assertTrue(off.outgoing.isEmpty());
    }

    @Test
    public void resavesOnlyIncompleteListens() {
        ListenWriter writer = new ListenWriter();
        Map<Long, ListenSpec> specs = Map.of(1L, new ListenSpec(1, "q1", 100, false, true), 2L, new ListenSpec(2, "q2", 200, true, false));
        // The incomplete spec 1 is the only one saved, now marked complete with active, lastUse
        // and query kept. Spec 2 is skipped.
        new BridgeAdapter(writer, 0).dispatchEntries(new dbcore.NodePath(), specs, null);
        ListenSpec s = writer.saved.get(1L);
        assertEquals(Set.of(1L), writer.saved.keySet());
        assertTrue(s.complete && s.active && s.lastUse == 100 && s.query.equals("q1"));
    }

    /**
     * Orders nodes by their integer values, ascending. Both values must be Integers, or the cast
     * throws.
     */
    private static final Index BY_VALUE = (a, b) -> (Integer) a.node.value - (Integer) b.node.value;

    /**
     * Builds a node by adding one child per name/value pair, starting from Node.EMPTY.
     */
    private static Node list(Object... kv) {
        Node node = Node.EMPTY;
        for (int i = 0; i < kv.length; i += 2) {
            node = node.updateChild(new Path((String) kv[i]), new Node(kv[i + 1]));
        }
        return node;
    }

    /**
     * Asks for the child after the named node under list in BY_VALUE order, or the one before it
     * when reverse is set. The search looks at both the tree's writes and the cache, and gives
     * null when there is none.
     */
    private static String after(WriteTree tree, CacheView cache, String name, int value, boolean reverse) {
        NamedNode n = new MultiValueHolder(new TreeRef(tree, new Path("list")), cache, null, 12)
                .childAfterChild(BY_VALUE, new NamedNode(name, new Node(value)), reverse);
        return n == null ? null : n.name;
    }

    @Test
    public void nextChild() {
        WriteTree tree = new WriteTree();
        tree.root.addWrite(new Path("list", "d"), new Node(4));
        CacheView cache = new CacheView(list("a", 1, "b", 5, "c", 3), true);
        // The cache holds a=1, b=5, c=3 and a write adds d=4. By value the order is a, c, d, b, so
        // d comes after c and a comes before it.
        String next = after(tree, cache, "c", 3, false), prev = after(tree, cache, "c", 3, true);
        assertEquals("d a", next + " " + prev);
        // b=5 is the largest value, so nothing follows it.
        assertNull(after(tree, cache, "b", 5, false));
    }

    @Test
    public void overwriteWinsAndIncompleteCacheGivesNull() {
        WriteTree tree = new WriteTree();
        // A write of the whole list replaces the cached children: after x=2 comes y=7, and the
        // cached a plays no part.
        tree.root.addWrite(Path.EMPTY, Node.EMPTY.updateChild(new Path("list"), list("x", 2, "y", 7)));
        assertEquals("y", after(tree, new CacheView(list("a", 3), true), "x", 2, false));
        tree = new WriteTree();
        tree.root.addWrite(new Path("list", "d"), new Node(4));
        // With the cache marked incomplete, the answer is null even though the written d=4 sorts
        // after a=0.
        assertNull(after(tree, new CacheView(list("a", 3), false), "a", 0, false));
    }

    @Test
    public void orphanCollection() {
        // Four documents: held is referenced by target 1, cached sits in a bundle's cache, pinned
        // is pinned and loose has none of these. docs is handed to the persistence, and the
        // assertions read what was collected from it.
        DocumentKey held = new DocumentKey("h"), cached = new DocumentKey("c"), pinned = new DocumentKey("p"), loose = new DocumentKey("l");
        Set<DocumentKey> docs = new HashSet<>(List.of(held, cached, pinned, loose));
        TargetCache targets = new TargetCache();
        TargetData target = new TargetData("query", 1);
        targets.addTarget(target);
        targets.references.add(held, 1);
        Cache bundles = new Cache();
        bundles.keys.add(cached);
        MultiValueHolder gc = new MultiValueHolder(new Persistence(targets, Map.of("b", bundles), new io.sentry.n3_2(docs)));
        gc.setPins(new PinSet(pinned));
        gc.startCollection();
        docs.forEach(gc::markOrphan);
        gc.finishCollection();
        // Every document was marked as an orphan, yet only loose is removed.
        assertEquals(Set.of(held, cached, pinned), docs);

        gc.startCollection();
        // After the target is released, held is collected and the target cache is left empty.
        // cached and pinned stay.
        gc.releaseTarget(target);
        gc.toggleOrphan(cached);
        gc.finishCollection();
        assertEquals(Set.of(cached, pinned), docs);
        assertTrue(targets.targets.isEmpty());
    }

    @Test
    public void patchMutation() {
        model.DocumentValue value = new model.DocumentValue(Map.of("a", 1));
        FieldMask mask = new FieldMask(Set.of("a"));
        List transforms = List.of();
        KeyedMutation m = (KeyedMutation) new MultiValueHolder(value, mask, transforms, 14).createMutation(new DocumentKey("c/d"), new Precondition(true));
        // createMutation builds a KeyedMutation that holds the very value, mask, transforms and
        // precondition objects passed in.
        assertTrue(m.value == value && m.mask == mask && m.precondition.exists && m.transforms == transforms);
    }

    /**
     * Builds the download URL from a gs URI and an optional emulator address, and reads it from
     * secondary.
     */
    private static String url(String gs, emulator.EmulatorAddress address) {
        return new MultiValueHolder(Uri.parse(gs), address).secondary.toString();
    }

    @Test
    public void storageUrl() {
        // Empty path segments are dropped, and the object path becomes one segment with slashes as
        // %2F. An emulator address switches to http on its host and port. A bucket with no path
        // gives the bucket URL, with or without a trailing slash.
        assertEquals("https://firebasestorage.googleapis.com/v0/b/bucket/o/img%2Fx.png", url("gs://bucket/img//x.png", null));
        assertEquals("http://127.0.0.1:9199/v0/b/bucket/o/a%2Fb", url("gs://bucket/a/b/", new emulator.EmulatorAddress("127.0.0.1", 9199)));
        assertEquals("https://firebasestorage.googleapis.com/v0/b/bucket", url("gs://bucket", null));
        assertEquals("https://firebasestorage.googleapis.com/v0/b/bucket", url("gs://bucket/", null));
    }

    @Test
    public void appCheck() {
        AppHandle handle = new AppHandle(Map.of("databaseUrl", "https://db.example"));
        // The holder exposes the handle's own options map. After delete, constructing one throws
        // IllegalStateException.
        assertSame(handle.options, new MultiValueHolder(handle).primary);
        handle.delete();
        assertThrows(IllegalStateException.class, () -> new MultiValueHolder(handle));
    }

    @Test
    public void sqlHelpers() {
        // A null path opens an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (name TEXT, n INTEGER)");
        db.execSQL("INSERT INTO t VALUES (?, ?), (?, ?)", new Object[] {"b", 2, "a", 1});
        String sql = "SELECT name FROM t ORDER BY n";
        MultiValueHolder rows = new MultiValueHolder(17, db, sql);
        List<String> seen = new ArrayList<>();
        // Rows are ordered by n, so a comes first. forEachRowCount visits a then b and returns 2,
        // and queryFirst returns a.
        int count = rows.forEachRowCount(c -> seen.add(c.getString(0)));
        Object first = rows.queryFirst(c -> c.getString(0));
        int[] made = {0};
        SQLiteDatabase.CursorFactory factory = (d, driver, table, q) -> {
            made[0]++;
            return new SQLiteCursor(driver, table, q);
        };
        // forFirstRow visits only a and returns 1, building exactly one cursor through the
        // supplied factory. secondary keeps the SQL text.
        int one = new MultiValueHolder(db, sql, factory, 17).forFirstRow(c -> seen.add("first:" + c.getString(0)));
        assertEquals(List.of("a", "b", "first:a"), seen);
        assertTrue(count == 2 && "a".equals(first) && one == 1 && made[0] == 1 && sql.equals(rows.secondary));

        MultiValueHolder none = new MultiValueHolder(17, db, "SELECT name FROM t WHERE n > 5");
        assertNull(none.queryFirst(c -> "row"));
        // With no rows, queryFirst returns null and both counting helpers return 0 without calling
        // their callbacks, since fail() would throw.
        assertEquals(0, none.forFirstRow(c -> fail()) + none.forEachRowCount(c -> fail()));
    }
}
