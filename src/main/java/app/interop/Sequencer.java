package app.interop;

/**
 * Holds the step that a responder built around it starts from.
 */
public final class Sequencer {
    public final int step;

    public Sequencer(int step) {
        this.step = step;
    }
}
