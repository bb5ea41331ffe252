// Stand-in for AndroidX core's ResourcesCompat.FontCallback (androidx.core.content.res): told the
// loaded typeface, or that loading failed.
package text;

import android.graphics.Typeface;

public interface FontCallback {
    void onRetrieved(Typeface typeface);

    void onFailed();
}
