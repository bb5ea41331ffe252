// Stand-in for AndroidX Core's insets dispatch (androidx.core.view): the view applies the insets.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
