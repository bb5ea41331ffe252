// Stand-in for AndroidX Lifecycle's ServiceLifecycleDispatcher.DispatchRunnable (androidx.lifecycle):
// acts once.
package androidx.lifecycle;

public final class DispatchRunnable implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    public boolean done;

    public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (done) return;
        registry.handleLifecycleEvent(event);
        done = true;
    }
}
