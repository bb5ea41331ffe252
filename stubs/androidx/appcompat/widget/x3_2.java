// Stand-in for Flutter's SystemChromeStyle (io.flutter.embedding.engine.systemchannels).
package androidx.appcompat.widget;

public final class x3_2 {
    public Integer a;
    public platform.Brightness b;
    public Boolean c;
    public Integer d;
    public platform.Brightness e;
    public Integer f;
    public Boolean g;
}
