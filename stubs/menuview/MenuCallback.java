// Stand-in for AndroidX AppCompat's MenuItemImpl (androidx.appcompat.view.menu).
package menuview;

public final class MenuCallback {
    public final boolean enabled;
    public final MenuToken subMenu;

    public MenuCallback(boolean enabled, MenuToken subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }
}
