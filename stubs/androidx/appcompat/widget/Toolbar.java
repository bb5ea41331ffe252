// Stand-in for AndroidX AppCompat's Toolbar (androidx.appcompat.widget).
package androidx.appcompat.widget;

/**
 * Plain class here; AppCompat's Toolbar is a ViewGroup.
 */
public class Toolbar {
    public menuview.MenuListener menuListener;
    public final ActionMenuView menuView = new ActionMenuView();
    public final viewcompat.MenuHostHelper menuHostHelper = new viewcompat.MenuHostHelper();
}
