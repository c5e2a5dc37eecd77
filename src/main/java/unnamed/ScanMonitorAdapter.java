package unnamed;

/**
 * An OrderFlowTimer.Listener that ignores the ticks.
 */
public abstract class ScanMonitorAdapter implements OrderFlowTimer.Listener {
    @Override
    public void onTick(int seconds) {
    }
}
