// Stand-in for AndroidX AppCompat's submenu hover runnable (androidx.appcompat.view.menu).
package menuview;

import app.interop.BridgeAdapter;

public final class HoverTask implements Runnable {
    public final BridgeAdapter adapter;
    public final MenuNode next;
    public final MenuCallback item;

    /**
     * Ignores menu and kind; AppCompat's runnable performs the item action through that menu.
     */
    public HoverTask(BridgeAdapter adapter, MenuNode next, MenuCallback item, MenuToken menu, int kind) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        MenuHost host = (MenuHost) adapter.delegate;
        if (next != null) host.close(next);
        if (item.enabled && item.subMenu != null) host.show(item.subMenu);
    }
}
