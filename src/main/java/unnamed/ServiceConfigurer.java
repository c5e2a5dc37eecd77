package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the receiver's actions: index 0 is bound to the receiver and index 1 to this configurer.
 */
public final class ServiceConfigurer extends Lambda implements Function1<Receiver, Unit> {
    public final ScreenController controller;

    @Override
    public Unit invoke(Receiver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.primaryAction = new IndexedAction(0, receiver);
        receiver.secondaryAction = new IndexedAction(1, this);
        return Unit.INSTANCE;
    }

    public ServiceConfigurer(ScreenController controller) {
        super(1);
        this.controller = controller;
    }
}
