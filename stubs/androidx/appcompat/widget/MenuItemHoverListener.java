// Stand-in for AndroidX AppCompat's MenuItemHoverListener (androidx.appcompat.widget).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface MenuItemHoverListener {
    /**
     * Takes MenuCallback, where AppCompat takes MenuItem.
     */
    void onItemHoverEnter(menuview.MenuToken menu, menuview.MenuCallback item);

    void onItemHoverExit(menuview.MenuToken menu, MenuItem item);
}
