// Stand-in for AndroidX AppCompat's Toolbar (androidx.appcompat.widget).
package androidx.appcompat.widget;

public class Toolbar {
    public menuview.MenuListener b0;
    public final o2_2 a = new o2_2();
    public final p2_2 Q = new p2_2();
}
