// Stand-in for AndroidX Lifecycle's dispatch runnable (androidx.lifecycle): acts once.
package androidx.lifecycle;

public final class v0_2 implements Runnable {
    public final x_2 registry;
    public final o_2 event;
    public boolean done;

    public v0_2(x_2 registry, o_2 event) {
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
