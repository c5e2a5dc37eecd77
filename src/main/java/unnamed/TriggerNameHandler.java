package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that forwards a trigger name to the owner's current text listener. It does nothing
 * while that listener is null.
 */
public final class TriggerNameHandler extends Lambda implements Function1<String, Unit> {
    public final ChatController owner;

    public TriggerNameHandler(ChatController owner) {
        super(1);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String triggerName) {
        Intrinsics.checkNotNullParameter(triggerName, "triggerName");
        ChatFlow.ChatListener textListener = this.owner.textListener;
        if (textListener != null) {
            ChatUtils.sendTrigger(textListener, triggerName, null, 2, null);
        }
        return Unit.INSTANCE;
    }
}
