// Stand-in for AndroidX AppCompat's MenuBuilder.Callback (androidx.appcompat.view.menu).
package menuview;

import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemSelected(MenuToken menu, MenuItem item);

    void onMenuClosed(MenuToken menu);
}
