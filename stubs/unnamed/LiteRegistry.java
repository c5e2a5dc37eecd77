package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for the protobuf-lite start-up that LiteMessageBase runs once (its body was stripped from
 * the copy): loads the runtime's empty extension registry.
 */
public final class LiteRegistry {
    private LiteRegistry() {
    }

    public static void initialize() {
        ExtensionRegistryLite.getEmptyRegistry();
    }
}
