// Stand-in for AndroidX Core's API 30 insets builder (androidx.core.view): sets insets by type.
package viewcompat;

import android.view.WindowInsets;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsCompat from) {
        super(from);
    }

    @Override
    public void setSystemWindowInsets(graphicscompat.Insets insets) {
        platform.setInsets(WindowInsets.Type.systemBars(), insets.toPlatformInsets());
    }
}
