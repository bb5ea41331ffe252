// Stand-in for Flutter's AccessibilityBridge (io.flutter.view): makes (d) and sends (h, through the
// view's parent) accessibility events of its view's virtual nodes; g(id, type) does both.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class i_2 {
    public final View a;

    public i_2(View view) {
        this.a = view;
    }

    public AccessibilityEvent d(int id, int type) {
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setSource(a, id);
        return event;
    }

    public void h(AccessibilityEvent event) {
        if (a.getParent() != null) a.getParent().requestSendAccessibilityEvent(a, event);
    }

    public void g(int id, int type) {
        h(d(id, type));
    }
}
