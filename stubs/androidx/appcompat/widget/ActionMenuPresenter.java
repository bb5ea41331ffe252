// Stand-in for AndroidX AppCompat's ActionMenuPresenter (androidx.appcompat.widget).
package androidx.appcompat.widget;

public final class ActionMenuPresenter {
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
