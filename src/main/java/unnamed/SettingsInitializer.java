package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A one-argument lambda, hence the arity 1 passed to super. It installs a configurer bound to this
 * initializer.
 */
public final class SettingsInitializer extends Lambda implements Function1<Receiver, Unit> {
    public final SettingsHolder $settingsHolder;

    public SettingsInitializer(SettingsHolder settingsHolder) {
        super(1);
        this.$settingsHolder = settingsHolder;
    }

    @Override
    public Object invoke(Object o) {
        Receiver receiver = (Receiver) o;
        // Throws if the receiver is null, before any field is touched.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.configurer = new ReceiverConfigurer(this);
        return Unit.INSTANCE;
    }
}
