// Stand-in for AndroidX AppCompat's MenuItemHoverListener (androidx.appcompat.widget).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface c2_2 {
    void c(menuview.MenuToken menu, menuview.MenuCallback item);

    void e(menuview.MenuToken menu, MenuItem item);
}
