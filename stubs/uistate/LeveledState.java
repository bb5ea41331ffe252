// Stand-in for a Kotlin UI-state class of an outside library (uistate): kept unless outleveled.
package uistate;

public final class LeveledState extends UiState {
    public LeveledState(int level) {
        super(level);
    }
}
