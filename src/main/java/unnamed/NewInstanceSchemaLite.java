/*
 * Builds a new protobuf lite message by calling the dynamic method of the default instance it is
 * given.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.LiteAccess;

public final class NewInstanceSchemaLite implements NewInstanceSchema {
    @Override
    public final Object newInstance(Object defaultInstance) {
        // The argument must be a GeneratedMessageLite; anything else makes the cast throw
        // ClassCastException.
        return LiteAccess.dynamicMethod((GeneratedMessageLite<?, ?>) defaultInstance, 4, null, null);
    }
}
