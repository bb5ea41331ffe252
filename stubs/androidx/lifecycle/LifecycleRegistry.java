// Stand-in for AndroidX Lifecycle's LifecycleRegistry (androidx.lifecycle): starts at 1.
package androidx.lifecycle;

public final class LifecycleRegistry {
    public int state = 1;

    /**
     * The owner is ignored here, while AndroidX's registry holds it by a weak reference.
     */
    public LifecycleRegistry(LifecycleOwner owner) {
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.state;
    }
}
