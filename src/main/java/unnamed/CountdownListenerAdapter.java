package unnamed;

/**
 * A CountdownTimer.Listener that ignores what it does not override.
 */
public abstract class CountdownListenerAdapter implements CountdownTimer.Listener {
    @Override
    public void onTick(int secondsLeft) {
    }

    @Override
    public void onTimeout() {
    }
}
