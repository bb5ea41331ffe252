/*
 * Posts a Flurry message as a system notification, taking its title and text from the message. The
 * notification dismisses itself when tapped.
 */
package app.interop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;

public final class NotificationDispatcher {
    public static void show(Context context, FlurryMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        // From Android O on, a notification needs a channel. Creating the push channel again with
        // an existing id does not make a second channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        } else {
            builder = new Notification.Builder(context);
        }
        // A notification needs a small icon, so an app with no icon (0) falls back to a platform
        // info icon.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setAutoCancel(true);
        // The notification is tagged with the message id and uses id 0. A later message with the
        // same fl.id therefore replaces the earlier notification instead of adding another.
        manager.notify(message.id, 0, builder.build());
    }
}
