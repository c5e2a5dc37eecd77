package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Map;

public final class MapFieldSchemaLite implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object mapField) {
        // The map field object itself serves as the map; no copy is made.
        return (MapFieldLite) mapField;
    }

    @Override
    public final Map<?, ?> forMapData(Object mapField) {
        return (MapFieldLite) mapField;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object mapDefaultEntry) {
        // Lite map fields carry no entry metadata, so this always throws.
        throw new NoSuchMethodError();
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry) {
        MapFieldLite<Object, Object> map = (MapFieldLite<Object, Object>) mapField;
        if (map.isEmpty()) {
            return 0;
        }
        int size = 0;
        // Each entry is written as a message of its key and value, under the map's field number.
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            size += ((MapEntryLite<Object, Object>) mapDefaultEntry).computeMessageSize(fieldNumber, entry.getKey(), entry.getValue());
        }
        return size;
    }

    @Override
    public final Object mergeFrom(Object destMapField, Object srcMapField) {
        MapFieldLite target = (MapFieldLite) destMapField;
        MapFieldLite source = (MapFieldLite) srcMapField;
        if (!source.isEmpty()) {
            // An immutable target is never changed. It is replaced by a mutable copy, so callers must
            // use the returned object.
            if (!target.isMutable()) {
                target = target.mutableCopy();
            }
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    @Override
    public final Object newMapField(Object mapDefaultEntry) {
        MapFieldLite empty = MapFieldLite.emptyMapField();
        // Each call returns a new mutable map, so the shared empty instance is never modified.
        return empty.mutableCopy();
    }

    @Override
    public final Object makeImmutable(Object mapField) {
        ((MapFieldLite) mapField).makeImmutable();
        return mapField;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        return !((MapFieldLite) mapField).isMutable();
    }
}
