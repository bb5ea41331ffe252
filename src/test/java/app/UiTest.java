/*
 * Robolectric tests of BridgeAdapter and MultiValueHolder in UI roles. Window insets become view
 * padding depending on a bar view, an overlay flag and fitsSystemWindows, and a shared guard view
 * is shown or hidden along the way. Hovering a menu item swaps in a submenu after 200 ms, and
 * toolbar menu calls reach a listener. Lifecycle events are applied or posted to a registry, and
 * UI states merge by kind and level.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.*;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.interop.BridgeAdapter;
import app.platform.bridge.InsetsCalculator;
import app.platform.bridge.MultiValueHolder;

import flow.StateHolder;

import java.time.Duration;

import menuview.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uistate.*;

import viewcompat.WindowInsetsCompat;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    /**
     * Shared by every apply call, so its visibility reflects the latest one.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final View guard = new View(context);

    private View view;

    /** Applies insets 10,50,20,30; gives the top padding the view took, -1 when it consumed nothing. */
    private int apply(int barVisibility, boolean overlay, boolean fits) {
        View bar = new View(context);
        view = new View(context);
        bar.setVisibility(barVisibility);
        view.setFitsSystemWindows(fits);
        WindowInsetsCompat in = WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(10, 50, 20, 30)).build(), view);
        WindowInsetsCompat out = new BridgeAdapter(new InsetsCalculator(bar, guard, overlay), 0).onApplyWindowInsets(view, in);
        // An unchanged object coming back means nothing was consumed.
        return out == in ? -1 : view.getPaddingTop();
    }

    @Test
    public void windowInsets() {
        // With the bar visible and no overlay there is no top padding and the guard stays visible,
        // while the sides get 10, 20 and 30.
        assertEquals(0, apply(View.VISIBLE, false, true));
        assertEquals(View.VISIBLE, guard.getVisibility());
        assertEquals("10,20,30", view.getPaddingLeft() + "," + view.getPaddingRight() + "," + view.getPaddingBottom());
        // An overlay, or a bar that is gone, gives the full top inset of 50, and a gone bar also
        // hides the guard.
        assertEquals(50, apply(View.VISIBLE, true, true));
        assertEquals(50, apply(View.GONE, false, true));
        assertEquals(View.GONE, guard.getVisibility());
        // Without fitsSystemWindows the insets come back untouched.
        assertEquals(-1, apply(View.VISIBLE, true, false));
    }

    @Test
    public void hoverClosesTheNextMenuAndOpensTheSubmenuAfter200Ms() {
        MenuHost host = new MenuHost();
        MenuToken root = new MenuToken(), old = new MenuToken(), sub = new MenuToken();
        host.show(root);
        host.show(old);
        new BridgeAdapter(host, 0).onItemHoverEnter(root, new MenuCallback(true, sub));
        // At 199 ms, old is still the second menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertSame(old, ((MenuNode) host.showingMenus.get(1)).menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // At 200 ms, sub has replaced old, so two menus remain.
        assertEquals(2, host.showingMenus.size());
        assertSame(sub, ((MenuNode) host.showingMenus.get(1)).menu);
    }

    @Test
    public void hoverTaskOnlyForAShowingMenuAndDroppedOnExit() {
        MenuHost host = new MenuHost();
        MenuToken root = new MenuToken();
        host.show(root);
        BridgeAdapter adapter = new BridgeAdapter(host, 0);
        adapter.onItemHoverEnter(new MenuToken(), new MenuCallback(true, new MenuToken()));
        // The hovered menu is not showing, so nothing was scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        adapter.onItemHoverEnter(root, new MenuCallback(true, new MenuToken()));
        // The exit drops the pending task, so idling the full 200 ms opens nothing.
        adapter.onItemHoverExit(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, host.showingMenus.size());
    }

    @Test
    public void toolbarMenu() {
        Toolbar toolbar = new Toolbar();
        BridgeAdapter adapter = new BridgeAdapter(toolbar, 0);
        MenuToken menu = new MenuToken(), prepared = new MenuToken(), closed = new MenuToken();
        assertFalse(adapter.onMenuItemSelected(menu, null));
        toolbar.menuListener = new MenuListener() {
            public boolean onMenuItemSelected(MenuToken m, MenuItem item) { return m == menu; }
            public void onMenuClosed(MenuToken m) { m.t(); }
        };
        toolbar.menuHostHelper.menuProviders.add(new androidx.fragment.app.l0_2(prepared));
        // The listener answers true only for menu.
        assertTrue(adapter.onMenuItemSelected(menu, null));
        assertFalse(adapter.onMenuItemSelected(closed, null));
        // The menu is closed three times: with no presenter, with the overflow hidden, and then
        // with the overflow showing.
        adapter.onMenuClosed(closed);
        toolbar.menuView.presenter = new androidx.appcompat.widget.ActionMenuPresenter();
        adapter.onMenuClosed(closed);
        toolbar.menuView.presenter.overflowShowing = true;
        adapter.onMenuClosed(closed);
        // After those calls the provider's menu is expected to be counted twice and closed three
        // times.
        assertEquals(2, prepared.prepared);
        assertEquals(3, closed.prepared);
    }

    @Test
    public void lifecycleEvents() {
        MultiValueHolder holder = new MultiValueHolder(new androidx.lifecycle.LifecycleOwner() {});
        // The registry is reached through primary and starts at state 1.
        LifecycleRegistry registry = (LifecycleRegistry) holder.primary;
        holder.postEvent(Lifecycle.Event.ON_CREATE);
        assertEquals(1, registry.state);
        // ON_CREATE applied at once, but ON_START waits for the main looper, so the state is still
        // 2 here and 3 after idling.
        holder.postEvent(Lifecycle.Event.ON_START);
        assertEquals(2, registry.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, registry.state);
        // a runnable that already ran does not act again
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The posted ON_RESUME does not act before idling, so the 0 set by the direct ON_DESTROY
        // stays.
        holder.postEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(0, registry.state);
    }

    @Test
    public void lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MultiValueHolder holder = new MultiValueHolder(context, lm);
        assertEquals(52.5, holder.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude(), 0);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Disabling the provider makes the lookup return null, and an unknown provider also gives
        // null rather than throwing.
        assertNull(holder.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        assertNull(holder.getLastKnownLocation("no-such-provider"));
    }

    @Test
    public void uiStateMerge() {
        BridgeAdapter adapter = new BridgeAdapter(7);
        assertSame(uistate.IdleState.INSTANCE, adapter.getCurrentState());
        UiState low = new LeveledState(2), high = new TerminalState(3);
        adapter.updateState(low);
        // A ReplaceableState displaces neither low at the same level 2 nor, even at level 9, the
        // TerminalState high.
        adapter.updateState(new ReplaceableState(2));
        assertSame(low, adapter.getCurrentState());
        adapter.updateState(high);
        adapter.updateState(new ReplaceableState(9));
        assertSame(high, adapter.getCurrentState());
        assertThrows(NullPointerException.class, () -> adapter.updateState(null));
        BridgeAdapter replaceable = new BridgeAdapter(new StateHolder(new ReplaceableState(5)), 7);
        // A current ReplaceableState(5) gives way even to low at level 2.
        replaceable.updateState(low);
        assertSame(low, replaceable.getCurrentState());
        BridgeAdapter unknown = new BridgeAdapter(new StateHolder(new UiState(1) {}), 7);
        // A current UiState subtype that the merge does not know hits Kotlin's exhaustive when.
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> unknown.updateState(low));
        // A holder with no state yields null, not IdleState.
        assertNull(new BridgeAdapter(new StateHolder(null), 7).getCurrentState());
    }
}
