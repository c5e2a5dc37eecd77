package com.google.protobuf;

/**
 * Access to protobuf-javalite's package-private GeneratedMessageLite plumbing (its registry of
 * default instances, dynamicMethod, and the message info it builds), for the copies of
 * GeneratedMessageInfoFactory and NewInstanceSchemaLite.
 */
public final class LiteAccess {
    private LiteAccess() {
    }

    /** The class is initialized first, since its static block registers the default instance. */
    public static <T extends GeneratedMessageLite<?, ?>> T getDefaultInstance(Class<T> cls) {
        return GeneratedMessageLite.getDefaultInstance(cls);
    }

    /** dynamicMethod by number: MethodToInvoke ordinal + 1 (3 builds the message info, 4 a new mutable instance). */
    public static Object dynamicMethod(GeneratedMessageLite<?, ?> message, int method, Object arg0, Object arg1) {
        return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.values()[method - 1], arg0, arg1);
    }

    /** The default instance that a built message info (a package-private MessageInfo) describes. */
    public static MessageLite messageInfoDefaultInstance(Object messageInfo) {
        return ((MessageInfo) messageInfo).getDefaultInstance();
    }
}
