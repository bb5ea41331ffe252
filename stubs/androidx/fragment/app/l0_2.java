// Stand-in for AndroidX Fragment's menu provider (androidx.fragment.app): a is its menu.
package androidx.fragment.app;

public final class l0_2 implements viewcompat.ViewCompatListener {
    public final menuview.MenuToken a;

    public l0_2(menuview.MenuToken a) {
        this.a = a;
    }
}
