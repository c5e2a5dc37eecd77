package unnamed;

/**
 * Tracks the instruction session for the presenters; nothing of it is read by the instruction or
 * troubleshooting flows.
 */
public class InstructionTracker {
    /** The session ends; there is nothing to stop. */
    public void stop() {
    }
}
