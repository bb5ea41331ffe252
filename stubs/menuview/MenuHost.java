// Stand-in for AndroidX AppCompat's CascadingMenuPopup (androidx.appcompat.view.menu).
package menuview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MenuHost {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List showingMenus = new ArrayList();

    public void show(MenuToken menu) {
        showingMenus.add(new MenuNode(menu));
    }

    public void close(MenuNode node) {
        // closing a menu also closes the submenus shown after it
        int i = showingMenus.indexOf(node);
        if (i >= 0) showingMenus.subList(i, showingMenus.size()).clear();
    }
}
