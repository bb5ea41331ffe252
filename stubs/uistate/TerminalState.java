// Stand-in for a Kotlin UI-state class of an outside library (uistate): never replaced.
package uistate;

public final class TerminalState extends UiState {
    public TerminalState(int level) {
        super(level);
    }
}
