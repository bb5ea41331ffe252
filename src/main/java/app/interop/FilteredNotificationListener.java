/*
 * Converts each incoming RemoteMessage to a FlurryMessage and drops it if conversion yields null.
 * A registered listener handles it first, and the message is shown only when no listener exists or
 * the listener returns false, and display is not suppressed.
 */
package app.interop;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.flurry.android.marketing.messaging.notification.FlurryNotificationFilterListener;
import com.google.firebase.messaging.RemoteMessage;

public final class FilteredNotificationListener implements FlurryNotificationFilterListener {
    @Override
    public final void onNotificationReceived(Object obj) {
        RemoteMessage remoteMessage = (RemoteMessage) obj;
        FlurryMessage flurryMessage = MessageConverter.convert(remoteMessage);
        if (flurryMessage == null) {
            return;
        }
        boolean shouldDisplay = !NotificationRegistry.isDisplaySuppressed();
        if (NotificationRegistry.getListener() == null || !NotificationRegistry.getListener().onNotificationReceived(flurryMessage)) {
            if (shouldDisplay) {
                NotificationDispatcher.show(NotificationRegistry.getContext(), flurryMessage);
            }
        }
        // Every converted message is recorded, whether it was shown or not.
        NotificationRegistry.recordReceived(flurryMessage);
    }
}
