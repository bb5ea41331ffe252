// Stand-in for a Kotlin UI-state object of an outside library (uistate): idle, level 0.
package uistate;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
