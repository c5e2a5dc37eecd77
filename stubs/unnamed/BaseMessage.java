package unnamed;

/**
 * Stand-in for com.google.protobuf.AbstractMessageLite (its builder bound is the real builder, not
 * the copy): the message side of the self-typed message and builder pair.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B extends AbstractMessageBuilder<M, B>> {
}
