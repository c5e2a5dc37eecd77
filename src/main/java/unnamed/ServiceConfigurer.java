/*
 * Kotlin one-argument lambda that fills a ScreenConfig's two actions: the primary with
 * ConfigCallback(0, receiver), the secondary with ConfigCallback(1, this), passing this lambda and
 * with it controller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceConfigurer extends Lambda<Unit> implements Function1<ScreenConfig, Unit> {
    public final ScreenController controller;

    @Override
    public Unit invoke(ScreenConfig receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.primaryAction = new ConfigCallback(0, receiver);
        receiver.secondaryAction = new ConfigCallback(1, this);
        return Unit.INSTANCE;
    }

    public ServiceConfigurer(ScreenController controller) {
        super(1);
        this.controller = controller;
    }
}
