// Stand-in for Flurry's marketing push message (com.flurry.android.marketing.messaging).
package com.flurry.android.marketing.messaging.notification;

public class FlurryMessage {
    public final String id;
    public final String title;
    public final String body;

    public FlurryMessage(String id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }
}
