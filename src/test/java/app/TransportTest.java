/*
 * Robolectric tests of MultiValueHolder and BridgeAdapter in transport roles. A stream holder
 * queues calls and replays them in order onto a second endpoint only when the main looper runs,
 * while close, the message limit and options reach a shared StreamState. The other cases cover
 * address-group copying, repeated timer cancellation and handler creation by kind.
 */
package app;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import app.interop.BridgeAdapter;
import app.interop.Counter;
import app.interop.Sequencer;
import app.platform.bridge.IndexedValue;
import app.platform.bridge.MultiValueHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import transport.Endpoint;
import transport.StreamState;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Test
    public void serialStream() {
        // Its executor runs each task inline.
        Endpoint second = new Endpoint(Runnable::run);
        StreamState state = new StreamState();
        MultiValueHolder stream = new MultiValueHolder(new Endpoint(new Handler(Looper.getMainLooper())::post), second, state);
        List<String> seen = new ArrayList<>();
        stream.start(() -> {
            stream.flush(); // waits until this task has ended
            seen.add("ready " + second.calls);
        });
        stream.request(3);
        stream.flush();
        stream.close();
        stream.setMessageLimit(4096);
        stream.setOption(new rpc.StreamSetting("encoding", "gzip"));
        stream.setOption(new rpc.StreamSetting("encoding", "identity"));
        // Nothing reaches the second endpoint before the main looper idles, yet close has already
        // marked the state closed.
        assertTrue(second.calls.isEmpty());
        assertTrue(state.closed);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The start task ran after the four queued calls reached the second endpoint, and its own
        // flush was queued behind them as the fifth entry.
        assertEquals(Arrays.asList("start", "request 3", "flush", "close", "flush"), second.calls);
        assertEquals(Arrays.asList("ready [start, request 3, flush, close]"), seen);
        assertEquals(4096, state.limit);
        // The same setting name is given twice, and the later identity replaces gzip.
        assertEquals("identity", state.options.get("encoding"));
    }

    @Test
    public void addressGroup() {
        MultiValueHolder builder = new MultiValueHolder(22);
        try {
            builder.setAddresses(new ArrayList());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("addrs is empty", e.getMessage());
        }
        List<String> addresses = new ArrayList<>(Arrays.asList("127.0.0.1:443"));
        builder.setAddresses(addresses);
        // Added after setAddresses, this address must not reach the group, so the builder keeps
        // its own copy.
        addresses.add("127.0.0.2:443");
        rpc.OptionValue value = new rpc.OptionValue("b");
        builder.putOption(new rpc.OptionValue("a"));
        builder.putOption(value);
        common.AddressGroup group = builder.buildAddressGroup();
        assertEquals(Arrays.asList("127.0.0.1:443"), group.addresses);
        // Both options land on one key, so a single pair remains, holding the later value b.
        assertEquals(1, group.options.length);
        assertSame(rpc.OptionKeys.KEY, group.options[0][0]);
        assertSame(value, group.options[0][1]);
        assertThrows(UnsupportedOperationException.class, () -> group.addresses.add("x"));
    }

    @Test
    public void cancelTimer() {
        Timer timer = new Timer();
        MultiValueHolder holder = new MultiValueHolder(0, timer, "pending");
        holder.cancelTimer();
        holder.cancelTimer();
        assertNull(holder.primary);
        assertNull(holder.secondary);
        // For a fresh task, Timer.schedule throws IllegalStateException once the timer is
        // cancelled, so cancelTimer cancelled the Timer itself.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void createHandler() {
        // The argument 4 is the same but the kinds differ: 12 yields a Counter with count 1, and
        // 15 an IndexedValue of kind 11 wrapping a Sequencer at step 3.
        Counter counter = (Counter) new BridgeAdapter(null, 12).createHandler(4);
        IndexedValue other = (IndexedValue) new BridgeAdapter(null, 15).createHandler(4);
        assertEquals(1, counter.count);
        assertEquals(3, ((Sequencer) other.value).step);
        assertEquals(11, other.kind);
    }
}
