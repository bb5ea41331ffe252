/*
 * Holds an app's options and an atomic deleted flag. delete sets the flag, and no method here
 * clears it. While it is set, checkNotDeleted throws IllegalStateException, and a delete on one
 * thread is seen by checks on others.
 */
package app;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An app instance with its options. Once deleted it must not be used again.
 */
public final class AppHandle {
    public final Map<String, String> options;
    public final AtomicBoolean deleted = new AtomicBoolean();

    public AppHandle(Map<String, String> options) {
        this.options = options;
    }

    public void delete() {
        deleted.set(true);
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("AppHandle was deleted");
        }
    }
}
