/*
 * Supplies message metadata for protobuf lite classes. isSupported accepts GeneratedMessageLite
 * subclasses. messageInfoFor fetches the class's default instance, asks it for its info through
 * dynamicMethod, and wraps the result.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LiteAccess;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    /**
     * The object returned by dynamicMethod with argument 3 on the default instance becomes the
     * MessageInfo. Any failure there becomes a RuntimeException naming the class, while a class
     * that is not lite gets IllegalArgumentException.
     */
    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            try {
                return new MessageInfo(LiteAccess.dynamicMethod(LiteAccess.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)), 3, null, null));
            } catch (Exception e) {
                String name = String.valueOf(cls.getName());
                throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), e);
            }
        } else {
            String name = String.valueOf(cls.getName());
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
    }
}
