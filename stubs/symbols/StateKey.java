// Stand-in for Kotlin coroutines' Symbol (kotlinx.coroutines.internal): known by identity.
package symbols;

public final class StateKey {
}
