// Stand-in for a Kotlin sealed UI-state class of an outside library (uistate).
package uistate;

public abstract class UiState {
    public final int level;

    protected UiState(int level) {
        this.level = level;
    }
}
