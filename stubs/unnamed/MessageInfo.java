package unnamed;

import com.google.protobuf.LiteAccess;
import com.google.protobuf.MessageLite;

/**
 * Stand-in for com.google.protobuf.MessageInfo (package-private in protobuf-javalite): the field
 * layout of a message, as its dynamicMethod builds it. It holds the real one and reads it through
 * LiteAccess.
 */
public final class MessageInfo {
    public final Object info;

    public MessageInfo(Object info) {
        this.info = info;
    }

    public MessageLite getDefaultInstance() {
        return LiteAccess.messageInfoDefaultInstance(info);
    }
}
