// Stand-in for Kotlin coroutines' MutableStateFlow (kotlinx.coroutines.flow).
package flow;

public interface StateHolderInterface {
    boolean compareAndSet(Object expect, Object update);
}
