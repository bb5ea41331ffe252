// Stand-in for AndroidX core's ResourcesCompat (androidx.core.content.res): its per-thread
// TypedValue.
package res;

import android.util.TypedValue;

public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
}
