/*
 * Base for protobuf lite builders whose clone is typed to return the concrete BuilderType, not a
 * plain builder.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLite.Builder {
    @Override
    public abstract BuilderType clone();
}
