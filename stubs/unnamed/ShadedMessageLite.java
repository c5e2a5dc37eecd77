package unnamed;

/**
 * Stand-in for Play services' shaded protobuf GeneratedMessageLite (not served): a message and the
 * unknown fields it keeps.
 */
public class ShadedMessageLite {
    public ShadedUnknownFieldSet zzc = ShadedUnknownFieldSet.DEFAULT_INSTANCE;
}
