// Stand-in for AppCompat's AppCompatDrawableManager (androidx.appcompat.widget): one shared instance
// whose resource manager loads drawables through the context.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AppCompatDrawableManager {
    private static final AppCompatDrawableManager INSTANCE = new AppCompatDrawableManager();

    public final AppCompatDrawableManager resourceManager = this;

    public static AppCompatDrawableManager get() {
        return INSTANCE;
    }

    /**
     * Only context.getDrawable is used here, while AppCompat's manager also tints what it returns.
     */
    public synchronized Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
        try {
            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            if (failIfNotKnown) return null;
            throw e;
        }
    }
}
