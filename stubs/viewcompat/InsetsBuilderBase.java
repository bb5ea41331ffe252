// Stand-in for AndroidX Core's pre-API-29 insets builder (androidx.core.view).
package viewcompat;

import android.view.WindowInsets;

/**
 * The no-argument constructor leaves insets null, unlike AndroidX, which creates a platform
 * instance.
 */
public class InsetsBuilderBase extends InsetsBuilder {
    WindowInsets insets;

    public InsetsBuilderBase() {
    }

    public InsetsBuilderBase(WindowInsetsCompat from) {
        insets = from.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(graphicscompat.Insets i) {
        insets = insets.replaceSystemWindowInsets(i.left, i.top, i.right, i.bottom);
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(insets);
    }
}
