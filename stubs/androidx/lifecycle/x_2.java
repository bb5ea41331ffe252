// Stand-in for AndroidX Lifecycle's LifecycleRegistry (androidx.lifecycle): starts at 1.
package androidx.lifecycle;

public final class x_2 {
    public int state = 1;

    public x_2(v_2 owner) {
    }

    public void handleLifecycleEvent(o_2 event) {
        state = event.state;
    }
}
