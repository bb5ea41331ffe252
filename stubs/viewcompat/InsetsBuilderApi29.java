// Stand-in for AndroidX Core's API 29 insets builder (androidx.core.view), on WindowInsets.Builder.
package viewcompat;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends InsetsBuilder {
    final WindowInsets.Builder platform;

    public InsetsBuilderApi29() {
        platform = new WindowInsets.Builder();
    }

    public InsetsBuilderApi29(WindowInsetsCompat from) {
        // No null check here; AndroidX falls back to an empty builder when toWindowInsets() gives
        // null.
        platform = new WindowInsets.Builder(from.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(graphicscompat.Insets insets) {
        platform.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(platform.build());
    }
}
