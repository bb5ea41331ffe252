// Stand-in for Kotlin coroutines' flow sentinels (kotlinx.coroutines.flow).
package flow;

public final class StateHolderDefaults {
    public static final symbols.StateKey NONE = new symbols.StateKey();
}
