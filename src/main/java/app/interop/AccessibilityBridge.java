/*
 * Wraps the object whose accessibility events the channel handles, in one public final field.
 */
package app.interop;

/**
 * The accessibility channel's handler; target is the io.flutter.view.AccessibilityBridge sending its events.
 */
public final class AccessibilityBridge {
    public final Object target;

    public AccessibilityBridge(Object target) {
        this.target = target;
    }
}
