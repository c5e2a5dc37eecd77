package unnamed;

/**
 * Stand-in for com.google.protobuf.MessageInfoFactory (package-private in protobuf-javalite): gives
 * the message info of the message classes it supports.
 */
public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
