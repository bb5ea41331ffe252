/*
 * Robolectric tests of BridgeAdapter as a bridge to WebView boundary interfaces, a service-worker
 * interceptor, App Check token results on an auth URL and Sentry exception building, plus a
 * settings snapshot over SessionStore. The last two cases drive FilteredNotificationListener with
 * Flurry-keyed RemoteMessages. NotificationRegistry.configure sets a predicate and a flag that
 * decide whether a message is posted, and every handled message is appended to its received list.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.Uri;
import android.util.Log;
import android.webkit.*;

import app.interop.*;
import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackFrame;
import java.io.IOException;
import java.util.*;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebPushTest {
    /**
     * Returned by every controller getter, and only isTracing is exercised.
     */
    public static class RawTracing {
        public boolean isTracing() {
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webViewFactory() {
        RawTracing raw = new RawTracing();
        BridgeAdapter adapter = new BridgeAdapter(new WebViewProviderFactoryBoundaryInterface() {
            public Object createWebView(WebView webView) { return webView; }
            public Object getProxyController() { return raw; }
            public Object getServiceWorkerController() { return raw; }
            public Object getStatics() { return raw; }
            public Object getTracingController() { return raw; }
            public Object getWebkitToCompatConverter() { return raw; }
            public String[] getSupportedFeatures() { return new String[]{"A"}; }
        }, 0);
        WebView webView = new WebView(app);
        // Compared by hashCode rather than identity, so the result may be a wrapper that hashes
        // like the WebView.
        assertEquals(webView.hashCode(), adapter.createWebView(webView).hashCode());
        assertTrue(adapter.getTracingController().isTracing());
        assertArrayEquals(new String[]{"A"}, adapter.fetchSupportedFeatures());
    }

    @Test
    public void serviceWorkerClient() {
        WebResourceResponse answer = new WebResourceResponse("text/plain", "UTF-8", null);
        BridgeAdapter adapter = new BridgeAdapter((webkitcompat.ServiceWorkerInterceptor) r -> answer, 0);
        // The interceptor's answer passes through unchanged, even for a null request.
        assertSame(answer, adapter.shouldInterceptRequest(null));
    }

    @Test
    public void appCheckToken() {
        Uri base = Uri.parse("https://example.firebaseapp.com/__/auth/handler?apiKey=k");
        BridgeAdapter adapter = new BridgeAdapter(base, 0);
        Uri uri = (Uri) adapter.then(new Task(new appcheck.TokenResult("tok123", null), null));
        // The token goes into the fragment as Uri.encode of fac=tok123, which escapes the equals
        // sign and gives #fac%3Dtok123.
        assertEquals(base + "#" + Uri.encode("fac=tok123"), uri.toString());
        Task withError = new Task(new appcheck.TokenResult("placeholder", new errors.ServiceError("quota")), null);
        // A result with an error still uses its token, and getFragment decodes it back to
        // fac=placeholder.
        assertEquals("fac=placeholder", ((Uri) adapter.then(withError)).getFragment());
        // A failed task returns the base URI unchanged.
        assertEquals(base, adapter.then(new Task(null, new IllegalStateException("offline"))));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GenericIdpActivity");
        // The result with an error logged a warning ending in the error's text, and the failed
        // task logged an error ending in its message.
        assertTrue(logs.get(0).type == Log.WARN && logs.get(0).msg.endsWith("ServiceError: quota"));
        assertTrue(logs.get(1).type == Log.ERROR && logs.get(1).msg.endsWith("offline"));
    }

    @Test
    public void sentryException() {
        Mechanism mechanism = new Mechanism();
        List<SentryStackFrame> frames = Arrays.asList(new SentryStackFrame(), new SentryStackFrame());
        SentryException e = BridgeAdapter.buildSentryException(new IOException("disk"), mechanism, 7L, frames, true);
        List<Object> got = Arrays.asList(e.getType(), e.getValue(), e.getModule(), e.getThreadId(), e.getStacktrace().getFrames(), e.getStacktrace().getSnapshot());
        // The type is the simple class name, the module is the package and the value is the
        // message, while frames and snapshot go onto the stack trace.
        assertEquals(Arrays.asList("IOException", "disk", "java.io", 7L, frames, true), got);
        assertSame(mechanism, e.getMechanism());
        // A false snapshot flag leaves the snapshot null.
        assertNull(BridgeAdapter.buildSentryException(new IOException(), null, null, frames, false).getStacktrace().getSnapshot());
        // No frames means no stack trace at all.
        assertNull(BridgeAdapter.buildSentryException(new IOException(), null, null, List.of(), true).getStacktrace());
    }

    @Test
    public void settingsValues() {
        SessionStore.init(app);
        SessionStore store = SessionStore.getInstance();
        store.cache = null;
        store.put(new KeyFilter("ui"), "theme", "dark");
        store.put(new KeyFilter("net"), "timeout", "30");
        // A baseline, so the later put can be shown to add exactly one entry.
        int built = store.client.target.size();
        BridgeAdapter adapter = new BridgeAdapter(0);
        // A null filter returns the values of both groups.
        HashMap all = adapter.collectValues(null);
        assertEquals(Map.of("theme", "dark", "timeout", "30"), all);
        assertTrue(adapter.collectValues(new KeyFilter("none")).isEmpty());
        store.put(new KeyFilter("ui"), "font", "big");
        // font, put after the earlier collectValues calls, is missing for ui, although the store's
        // target grew by one.
        assertEquals(Map.of("theme", "dark"), adapter.collectValues(new KeyFilter("ui")));
        assertEquals(built + 1, store.client.target.size());
    }

    private static RemoteMessage push(String id) {
        return new RemoteMessage(Map.of("fl.id", id, "fl.title", "Hello", "fl.body", "Body " + id));
    }

    private List<Notification> posted() {
        // All notifications posted so far, as recorded by Robolectric's NotificationManager
        // shadow.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushShown() {
        NotificationRegistry.configure(app, null, false);
        new FilteredNotificationListener().onNotificationReceived(push("m1"));
        String text = posted().get(0).extras.getString(Notification.EXTRA_TEXT);
        assertEquals("Body m1", text);
        List<FlurryMessage> received = NotificationRegistry.getReceived();
        // Read at its last entry, since the list can already hold earlier messages.
        assertEquals("m1", received.get(received.size() - 1).id);
    }

    @Test
    public void pushTakenSuppressedOrForeign() {
        FilteredNotificationListener listener = new FilteredNotificationListener();
        // A predicate returning true takes the message, so it is not posted.
        NotificationRegistry.configure(app, m -> true, false);
        listener.onNotificationReceived(push("taken"));
        // With the predicate false but the flag set, the message is recorded yet not shown.
        NotificationRegistry.configure(app, m -> false, true);
        listener.onNotificationReceived(push("quiet"));
        List<FlurryMessage> received = NotificationRegistry.getReceived();
        int count = received.size();
        // Without fl. keys the message is neither posted nor recorded.
        listener.onNotificationReceived(new RemoteMessage(Map.of("other", "x")));
        assertTrue(posted().isEmpty());
        assertEquals(count, received.size());
        assertEquals("taken quiet", received.get(count - 2).id + " " + received.get(count - 1).id);
    }
}
