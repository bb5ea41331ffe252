// Stand-in for AndroidX AppCompat's ActionMenuView (androidx.appcompat.widget).
package androidx.appcompat.widget;

public final class ActionMenuView {
    public ActionMenuPresenter presenter;
}
