package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that forwards a trigger name to the owner's current chat listener. It does nothing
 * while that listener is null.
 */
public final class TriggerNameHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChatFlowImpl owner;

    public TriggerNameHandler(ChatFlowImpl owner) {
        super(1);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String triggerName) {
        Intrinsics.checkNotNullParameter(triggerName, "triggerName");
        ChatFlow.ChatListener chatListener = this.owner.getChatListener();
        if (chatListener != null) {
            chatListener.onTrigger(triggerName, null);
        }
        return Unit.INSTANCE;
    }
}
