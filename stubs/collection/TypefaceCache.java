// Stand-in for AndroidX collection's LruCache (androidx.collection) as used for typefaces: uid to
// Typeface, kept by android.util.LruCache.
package collection;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache extends LruCache<String, Typeface> {
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
