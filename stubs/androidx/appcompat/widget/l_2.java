// Stand-in for AndroidX AppCompat's ActionMenuPresenter (androidx.appcompat.widget).
package androidx.appcompat.widget;

public final class l_2 {
    public boolean overflowShowing;

    public boolean k() {
        return overflowShowing;
    }
}
