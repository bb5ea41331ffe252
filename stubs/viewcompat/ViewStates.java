// Stand-in for AndroidX Core's per-view state table (androidx.core.view).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewStates {
    public static final WeakHashMap states = new WeakHashMap();
}
