package unnamed;

/** A CountdownTimer.Listener whose methods do nothing, for listeners that need only one. */
public abstract class CountdownListenerAdapter implements CountdownTimer.Listener {
    @Override
    public void onTick(int secondsLeft) {
    }

    @Override
    public void onTimeout() {
    }
}
