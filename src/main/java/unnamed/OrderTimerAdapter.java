package unnamed;

/**
 * An OrderFlowTimer.Listener that ignores the ticks.
 */
public abstract class OrderTimerAdapter implements OrderFlowTimer.Listener {
    @Override
    public void onTick(int seconds) {
    }
}
