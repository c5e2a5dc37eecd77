package unnamed;

/**
 * One-argument callback that installs a ConfigurerListener on the receiver and returns
 * UnitResult.INSTANCE.
 */
public final class RecyclerConfigurer extends LambdaBase implements Callback1<Receiver, UnitResult> {
    public final SettingsHolder state;

    public RecyclerConfigurer(SettingsHolder settingsHolder) {
        super(1);
        this.state = settingsHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Receiver receiver = (Receiver) obj;
        receiver.listener = new ConfigurerListener(this);
        return UnitResult.INSTANCE;
    }
}
