// Stand-in for AndroidX Core's OnApplyWindowInsetsListener (androidx.core.view).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
