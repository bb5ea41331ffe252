// Stand-in for AppCompat's shared drawable manager (androidx.appcompat.widget): one instance whose
// field a loads drawables through the context.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class x_2 {
    private static final x_2 INSTANCE = new x_2();

    public final x_2 a = this;

    public static x_2 a() {
        return INSTANCE;
    }

    public synchronized Drawable g(Context context, int id, boolean failIfNotKnown) {
        try {
            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            if (failIfNotKnown) return null;
            throw e;
        }
    }
}
