package unnamed;

import java.util.Map;

/**
 * Stand-in for com.google.protobuf.MapFieldSchema (package-private in protobuf-javalite): the
 * operations a message schema runs on a map field.
 */
public interface MapFieldSchema {
    Map<?, ?> asMap(Object mapField);

    Map<?, ?> forMapData(Object mapField);

    MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    Object mergeFrom(Object destMapField, Object srcMapField);

    Object newMapField(Object mapDefaultEntry);

    Object makeImmutable(Object mapField);

    boolean isImmutable(Object mapField);
}
