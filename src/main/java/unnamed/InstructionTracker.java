package unnamed;

/**
 * Tracks the instruction session for the presenters; nothing of it is read by the instruction or
 * troubleshooting flows.
 */
public class InstructionTracker {
}
