// Stand-in for Kotlin coroutines' StateFlowImpl (kotlinx.coroutines.flow): null is stored as NONE.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder implements StateHolderInterface {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");
    private volatile Object state;

    public StateHolder(Object initial) {
        state = initial == null ? StateHolderDefaults.NONE : initial;
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        Object none = StateHolderDefaults.NONE;
        // Compares by reference and wakes no collectors, unlike Kotlin's StateFlow.
        return STATE.compareAndSet(this, expect == null ? none : expect, update == null ? none : update);
    }
}
