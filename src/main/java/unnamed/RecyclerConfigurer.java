/*
 * A Kotlin function object carrying a SettingsHolder. super(1) declares arity one, and each invoke
 * installs a new ConfigurerListener bound to this instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that installs a ConfigurerListener on the receiver and returns
 * Unit.INSTANCE.
 */
public final class RecyclerConfigurer extends Lambda<Unit> implements Function1<ScreenConfig, Unit> {
    public final SettingsHolder settingsHolder;

    public RecyclerConfigurer(SettingsHolder settingsHolder) {
        super(1);
        this.settingsHolder = settingsHolder;
    }

    @Override
    public Unit invoke(ScreenConfig receiver) {
        // Any listener already set on the receiver is replaced.
        receiver.listener = new ConfigurerListener(this);
        return Unit.INSTANCE;
    }
}
