// Stand-in for AndroidX core's ContextCompat (androidx.core.content): a color state list from the
// context's resources.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ContextHelper {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
