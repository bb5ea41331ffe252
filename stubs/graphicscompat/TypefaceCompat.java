// Stand-in for AndroidX core's TypefaceCompat (androidx.core.graphics): the typeface cache, its
// keys, the loader, and loading a parsed font family.
package graphicscompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.interop.BridgeAdapter;
import collection.TypefaceCache;
import fontresources.FontFamily;
import text.FontCallback;

public final class TypefaceCompat {
    public static final BridgeAdapter sTypefaceCompatImpl = new BridgeAdapter(5);
    public static final TypefaceCache sTypefaceCache = new TypefaceCache(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static Typeface createFromFamily(Context context, FontFamily family, Resources resources, int id, String path, int cookie, int style, FontCallback callback) {
        Typeface typeface = sTypefaceCompatImpl.createTypefaceFromFamily(context, family, resources, style);
        if (typeface != null) {
            sTypefaceCache.put(createResourceUid(resources, id, path, cookie, style), typeface);
            // The callback runs right away on this thread; AndroidX posts it through
            // callbackSuccessAsync and skips a null callback.
            callback.onRetrieved(typeface);
        } else {
            callback.onFailed();
        }
        return typeface;
    }
}
