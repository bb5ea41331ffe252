// Stand-in for AndroidX AppCompat's ActionMenuView (androidx.appcompat.widget).
package androidx.appcompat.widget;

public final class o2_2 {
    public l_2 D;
}
