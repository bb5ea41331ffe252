// Stand-in for Flutter's SystemChromeStyle (io.flutter.embedding.engine.systemchannels).
package platform;

public final class SystemChromeStyle {
    public Integer statusBarColor;
    public Brightness statusBarIconBrightness;
    public Boolean systemStatusBarContrastEnforced;
    public Integer systemNavigationBarColor;
    public Brightness systemNavigationBarIconBrightness;
    public Integer systemNavigationBarDividerColor;
    public Boolean systemNavigationBarContrastEnforced;
}
