package unnamed;

/**
 * Stand-in for Play services' shaded protobuf GeneratedMessageLite (not served): a message and the
 * unknown fields it keeps.
 */
public class av0 {
    public ww0 zzc = ww0.f;
}
