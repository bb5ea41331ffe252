/*
 * Singleton that writes string settings into one private shared-preferences file under keys of the
 * form group/key. load rebuilds them into a KeyMap. init must run before put or load, because both
 * read the static context through prefs.
 */
package app.interop;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Grouped settings values kept in shared preferences as "group/key". Call init first.
 */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();
    private static Context context;

    public DataCache cache;
    public KeyMap keyMap;
    /** Gets each DataCache built. */
    public final io.sentry.n3_2 client = new io.sentry.n3_2(new ArrayList());

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * Each call fetches the same named, private preferences file, so put and load always work on
     * one store.
     */
    private static SharedPreferences prefs() {
        return context.getSharedPreferences("app.interop.SessionStore", Context.MODE_PRIVATE);
    }

    public void put(KeyFilter group, String key, String value) {
        // apply writes in the background. Here a group name with a slash in it gets split at that
        // slash on load: group a/b with key c comes back as group a with key b/c.
        prefs().edit().putString(group.name + "/" + key, value).apply();
    }

    public void load() {
        Map<KeyFilter, Map<String, KeyValue>> groups = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            String name = entry.getKey();
            // Splits at the first slash, so a stored name g/k/x becomes group g and key k/x. A
            // name with no slash gives -1 here, and substring then throws.
            int cut = name.indexOf('/');
            groups.computeIfAbsent(new KeyFilter(name.substring(0, cut)), g -> new HashMap<>())
                    .put(name.substring(cut + 1), new KeyValue(entry.getValue()));
        }
        // Replaces keyMap with a fresh snapshot. Later puts are not seen until load runs again.
        keyMap = new KeyMap(groups);
    }
}
