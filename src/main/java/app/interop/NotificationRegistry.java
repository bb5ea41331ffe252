/*
 * Process-wide static holder for the application context, a listener and a display-suppression
 * flag, all set together by configure. It also keeps a list of every received message. Until
 * configure runs, the getters return null or false. The received list is copy-on-write, so one
 * thread can append while another iterates, and getReceived hands out that live list itself.
 */
package app.interop;

import android.content.Context;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationRegistry {
    public interface Listener {
        /** True when the listener has taken over display. */
        boolean onNotificationReceived(FlurryMessage message);
    }

    private static Context context;
    private static Listener listener;
    private static boolean displaySuppressed;
    private static final List<FlurryMessage> received = new CopyOnWriteArrayList<>();

    public static void configure(Context appContext, Listener messageListener, boolean suppressDisplay) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by this static field.
        context = appContext.getApplicationContext();
        listener = messageListener;
        displaySuppressed = suppressDisplay;
    }

    public static Context getContext() {
        return context;
    }

    public static Listener getListener() {
        return listener;
    }

    public static boolean isDisplaySuppressed() {
        return displaySuppressed;
    }

    public static void recordReceived(FlurryMessage message) {
        received.add(message);
    }

    public static List<FlurryMessage> getReceived() {
        return received;
    }
}
