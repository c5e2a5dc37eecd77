package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldSchemaLite implements MapFieldSchema {
    @Override
    public final Map<?, ?> asMap(Object obj) {
        // The map field object itself serves as the map; no copy is made.
        return (LiteMapField) obj;
    }

    @Override
    public final Map<?, ?> forMapData(Object obj) {
        return (LiteMapField) obj;
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object obj) {
        // Lite map fields carry no entry metadata, so this always throws.
        throw new NoSuchMethodError();
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        LiteMapField mapField = (LiteMapField) obj;
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator it = mapField.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        // Only an empty map has a size here; a non-empty map always ends in NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        LiteMapField target = (LiteMapField) obj;
        LiteMapField source = (LiteMapField) obj2;
        if (!source.isEmpty()) {
            // An immutable target is never changed. It is replaced by a copy, or a fresh map when
            // empty, so callers must use the returned object.
            if (!target.mutable) {
                target = target.isEmpty() ? new LiteMapField() : new LiteMapField(target);
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    @Override
    public final Object newMapField(Object obj) {
        LiteMapField empty = LiteMapField.EMPTY;
        // Each call returns a new mutable map, so the shared EMPTY instance is never modified.
        return empty.isEmpty() ? new LiteMapField() : new LiteMapField(empty);
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((LiteMapField) obj).mutable = false;
        return obj;
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((LiteMapField) obj).mutable;
    }
}
