/*
 * Wraps one call to the host's runAction with a fixed tag as a zero-argument Kotlin function, so
 * each invoke runs that action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public ActionLambda(ActionHost host, String tag) {
        super(0);
        this.owner = host;
        this.tag = tag;
    }

    @Override
    public Unit invoke() {
        this.owner.runAction(this.tag);
        return Unit.INSTANCE;
    }
    public final ActionHost owner;
    public final String tag;
}
