package unnamed;

/**
 * Stand-in for play-services-clearcut's shaded protobuf GeneratedMessageLite (its unknown-field
 * member is protected there): a message and the unknown fields it keeps.
 */
public class ClearcutGeneratedMessageLite {
    public ClearcutUnknownFieldSetLite unknownFields = ClearcutUnknownFieldSetLite.DEFAULT_INSTANCE;
}
