// Stand-in for AndroidX Core's WindowInsetsCompat builder (androidx.core.view).
package viewcompat;

public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(graphicscompat.Insets insets);

    public abstract WindowInsetsCompat build();
}
