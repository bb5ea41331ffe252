/*
 * Turns a Firebase RemoteMessage into a FlurryMessage using its data map. A message without an
 * fl.id entry yields null. A missing title or body is passed on as null and does not reject the
 * message.
 */
package app.interop;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Flurry's messages carry "fl.id", "fl.title" and "fl.body" in their data.
 */
public final class MessageConverter {
    public static FlurryMessage convert(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String id = data.get("fl.id");
        return id == null ? null : new FlurryMessage(id, data.get("fl.title"), data.get("fl.body"));
    }
}
