// Stand-in for AndroidX AppCompat's CascadingMenuInfo (androidx.appcompat.view.menu).
package menuview;

public final class MenuNode {
    public final MenuToken menu;

    public MenuNode(MenuToken menu) {
        this.menu = menu;
    }
}
