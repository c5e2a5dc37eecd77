package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Map;

public final class MapFieldSchemaLite implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object obj) {
        // The map field object itself serves as the map; no copy is made.
        return (MapFieldLite) obj;
    }

    @Override
    public final Map<?, ?> forMapData(Object obj) {
        return (MapFieldLite) obj;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object obj) {
        // Lite map fields carry no entry metadata, so this always throws.
        throw new NoSuchMethodError();
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        MapFieldLite<Object, Object> mapField = (MapFieldLite<Object, Object>) obj;
        if (mapField.isEmpty()) {
            return 0;
        }
        int size = 0;
        // Each entry is written as a message of its key and value, under the map's field number.
        for (Map.Entry<Object, Object> entry : mapField.entrySet()) {
            size += ((MapEntryLite<Object, Object>) obj2).computeMessageSize(i, entry.getKey(), entry.getValue());
        }
        return size;
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        MapFieldLite target = (MapFieldLite) obj;
        MapFieldLite source = (MapFieldLite) obj2;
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
    public final Object newMapField(Object obj) {
        MapFieldLite empty = MapFieldLite.emptyMapField();
        // Each call returns a new mutable map, so the shared empty instance is never modified.
        return empty.mutableCopy();
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((MapFieldLite) obj).makeImmutable();
        return obj;
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((MapFieldLite) obj).isMutable();
    }
}
