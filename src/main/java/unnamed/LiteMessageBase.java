/*
 * Runs LiteRegistry.initialize once, when this class is first initialized.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class LiteMessageBase<MessageType extends GeneratedMessageLite> {

    static {
        LiteRegistry.initialize();
    }
}
