package unnamed;

/**
 * Stand-in for play-services-clearcut's shaded protobuf GeneratedMessageLite (its unknown-field
 * member is protected there): a message and the unknown fields it keeps.
 */
public class ak0 {
    public gm0 zzjp = gm0.f;
}
