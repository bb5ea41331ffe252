/*
 * Robolectric tests for the channel plumbing. They cover accessibility actions sent through
 * BridgeAdapter.performAction, the listen and cancel protocol of an event-channel handler,
 * platform and localization calls over a messenger, and parsing of orientation, overlay and
 * UI-mode values. The fakes all append to the shared seen list, so a single assertion can check
 * the whole order of side effects.
 */
package app;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import app.interop.AccessibilityBridge;
import app.interop.BridgeAdapter;
import app.platform.bridge.MultiValueHolder;
import channels.StandardCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final StandardCodec codec = StandardCodec.INSTANCE;
    private final ArrayList<Object> seen = new ArrayList<>();

    /**
     * Builds a view whose announcements land in seen and whose parent records the type of each
     * accessibility event requested. It then runs one action, with n3_2 given that same seen list.
     * With handler false, the holder gets no AccessibilityBridge.
     */
    private void act(boolean handler, String type, Integer nodeId, String text) {
        View view = new View(RuntimeEnvironment.getApplication()) {
            public void announceForAccessibility(CharSequence t) {
                seen.add(t);
            }
        };
        new FrameLayout(view.getContext()) {
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent e) {
                // Records the event type and returns true, because add on an ArrayList always
                // returns true.
                return seen.add(e.getEventType());
            }
        }.addView(view);
        systemchannels.ChannelHolder holder = new systemchannels.ChannelHolder();
        if (handler) holder.handler = new AccessibilityBridge(new io.flutter.view.AccessibilityBridge(view));
        HashMap args = new HashMap(), data = new HashMap();
        args.put("type", type);
        args.put("nodeId", nodeId);
        args.put("data", data);
        data.put("message", text);
        new BridgeAdapter(holder, 0).performAction(args, new io.sentry.n3_2(seen));
    }

    @Test
    public void accessibilityActions() {
        act(true, "tap", 5, null);
        act(false, "tap", 5, null);
        act(true, "focus", 3, null);
        act(true, "longPress", 4, null);
        act(true, "tap", null, null);
        act(true, "tooltip", null, "tip");
        act(true, "announce", null, "hi");
        // Seven actions give eleven entries in call order. The handled tap, focus and long press
        // each start with an event type, only announce reaches announceForAccessibility as "hi",
        // and every other entry is null.
        assertEquals(asList(1, null, null, 8, null, 2, null, null, null, "hi", null), seen);
    }

    /**
     * Encodes a method call, feeds it to the handler and decodes the reply if one arrived
     * synchronously. Returns "none" when the reply callback never set a buffer. An
     * IllegalStateException from decodeEnvelope becomes its message, which is how error replies
     * such as "error: no args" reach the assertions.
     */
    private Object call(channels.MessageHandler handler, String method, Object args) {
        ByteBuffer[] answer = new ByteBuffer[1];
        handler.onMessage(codec.encodeCall(method, args), r -> answer[0] = r);
        try {
            return answer[0] == null ? "none" : codec.decodeEnvelope(answer[0]);
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void eventChannel() {
        MultiValueHolder holder = new MultiValueHolder(new channels.EventChannel("events", codec), new channels.StreamHandler() {
            public void onListen(Object arguments, channels.EventSink sink) {
                if (arguments == null) throw new IllegalStateException("no args");
                seen.add("listen " + arguments);
            }

            public void onCancel() {
                seen.add("cancel");
            }
        });
        assertNull(call(holder, "listen", 1));
        // A second listen while a stream is active still replies null. Per seen, it cancels the
        // first stream before listening again.
        assertNull(call(holder, "listen", 2));
        assertNull(call(holder, "cancel", null));
        // The explicit cancel ended the only stream, so a further cancel is an error.
        assertEquals("error: No active stream to cancel", call(holder, "cancel", null));
        // onListen threw, so the reply carries its message, nothing is added to seen, and no
        // stream stays active, as the next cancel shows.
        assertEquals("error: no args", call(holder, "listen", null));
        assertEquals("error: No active stream to cancel", call(holder, "cancel", null));
        // An unknown method gets no reply at all, not an error.
        assertEquals("none", call(holder, "other", null));
        assertEquals(asList("listen 1", "cancel", "listen 2", "cancel"), seen);
    }

    /**
     * Builds a fresh messenger and constructs a MultiValueHolder on it, which is kept only through
     * what its constructor sets up there. Then sends one encoded call on the named channel. The
     * count chooses the handling: with 17 a bad setEnabledSystemUIMode is an error reply, and with
     * 3 it gets no reply.
     */
    private Object send(int count, String channel, String method, Object args) {
        dart.Messenger messenger = new dart.Messenger();
        new MultiValueHolder(messenger, count);
        return call((m, r) -> messenger.send(channel, m, r), method, args);
    }

    @Test
    public void platformChannels() {
        assertEquals(12, send(17, "flutter/platform", "SystemChrome.setPreferredOrientations", asList("DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown")));
        HashMap style = new HashMap();
        style.put("statusBarColor", 255);
        style.put("systemNavigationBarIconBrightness", "Brightness.dark");
        // The reply lists seven style fields in a fixed order with unset ones null. statusBarColor
        // comes first and systemNavigationBarIconBrightness fifth.
        assertEquals(asList(255, null, null, null, "Brightness.dark", null, null), send(17, "flutter/platform", "SystemChrome.setSystemUIOverlayStyle", style));
        assertEquals("error: No such SystemUiMode: x", send(17, "flutter/platform", "SystemChrome.setEnabledSystemUIMode", "x"));
        assertEquals("none", send(3, "flutter/platform", "SystemChrome.setEnabledSystemUIMode", "x"));
        assertEquals("en", send(3, "flutter/localization", "Localization.getStringResource", "en"));
    }

    /**
     * Prefixes each name with DeviceOrientation., as the channel receives them, and parses the
     * array with a null first argument.
     */
    private static int orientations(String... names) throws Exception {
        JSONArray array = new JSONArray();
        for (String name : names) array.put("DeviceOrientation." + name);
        return MultiValueHolder.parseOrientations(null, array);
    }

    @Test
    public void decode() throws Exception {
        // The result depends on order as well as content. portraitDown then landscapeLeft gives 9,
        // the reverse gives 0, and an empty array gives -1.
        assertEquals(11, orientations("landscapeLeft", "landscapeRight"));
        assertEquals(-1, orientations());
        assertEquals(9, orientations("portraitDown", "landscapeLeft"));
        assertEquals(0, orientations("landscapeLeft", "portraitDown"));
        // An unknown name throws NoSuchFieldException instead of being skipped.
        assertThrows(NoSuchFieldException.class, () -> orientations("x"));
        // Duplicates are kept, so two top entries give TOP_OVERLAYS twice.
        assertEquals("[TOP_OVERLAYS, TOP_OVERLAYS]", "" + MultiValueHolder.parseOverlays(null, new JSONArray("['SystemUiOverlay.top','SystemUiOverlay.top']")));
        assertThrows(NoSuchFieldException.class, () -> MultiValueHolder.parseOverlays(null, new JSONArray("['x']")));
        assertEquals(4, MultiValueHolder.parseUiMode(null, "SystemUiMode.edgeToEdge"));
    }
}
