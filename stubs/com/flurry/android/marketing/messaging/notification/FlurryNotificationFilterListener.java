// Stand-in for Flurry's notification filter listener (com.flurry.android.marketing.messaging).
package com.flurry.android.marketing.messaging.notification;

public interface FlurryNotificationFilterListener {
    void onNotificationReceived(Object message);
}
