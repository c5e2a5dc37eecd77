package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;

/**
 * A blocking dialog's description. renderTo hands its slots (title, body, first button, second
 * button, dismissible, type, analytics string, icon) to a renderer.
 */
public abstract class DialogBlock {

    public abstract void renderTo(Function8<? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Boolean, ? super BlockType, ? super String, ? super Integer, Unit> renderer);
}
