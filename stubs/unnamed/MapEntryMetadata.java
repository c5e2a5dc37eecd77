package unnamed;

/**
 * Stand-in for com.google.protobuf.MapEntryLite.Metadata (package-private in protobuf-javalite):
 * the key and value types of a map entry; only named as a result type here.
 */
public class MapEntryMetadata<K, V> {
}
