// Stand-in for a Kotlin UI-state class of an outside library (uistate): always replaced.
package uistate;

public final class ReplaceableState extends UiState {
    public ReplaceableState(int level) {
        super(level);
    }
}
