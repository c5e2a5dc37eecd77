package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LiteAccess;

public final class LayerTransformer implements Transformer {
    @Override
    public final Object transform(Object obj) {
        // Calls method kind 4 on the message with no arguments and returns the result as is.
        return LiteAccess.dynamicMethod((GeneratedMessageLite<?, ?>) obj, 4, null, null);
    }
}
