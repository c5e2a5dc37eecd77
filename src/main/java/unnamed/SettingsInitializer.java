/*
 * Kotlin one-argument lambda that, given a non-null ScreenConfig, sets its configurer to a new
 * ReceiverConfigurer bound to this lambda and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsInitializer extends Lambda<Unit> implements Function1<ScreenConfig, Unit> {
    public final SettingsHolder settingsHolder;

    public SettingsInitializer(SettingsHolder settingsHolder) {
        // Arity 1 tells Kotlin's Lambda base class this is a one-parameter function.
        super(1);
        this.settingsHolder = settingsHolder;
    }

    @Override
    public Unit invoke(ScreenConfig receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.configurer = new ReceiverConfigurer(this);
        return Unit.INSTANCE;
    }
}
