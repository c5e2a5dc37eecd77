/*
 * Reads its value through the wrapped LazyField.
 */
package unnamed;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

/**
 * Stand-in for com.google.protobuf.LazyField.LazyEntry (private in protobuf-javalite): a map entry
 * whose value is parsed from its LazyField when read.
 */
public final class LazyEntry<K> implements Map.Entry<K, Object> {
    private final Map.Entry<K, LazyField> entry;

    /**
     * marker is ignored; protobuf's constructor takes only the entry.
     */
    public LazyEntry(Map.Entry<K, LazyField> entry, Object marker) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        LazyField field = entry.getValue();
        return field == null ? null : field.getValue();
    }

    @Override
    public Object setValue(Object value) {
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        return entry.getValue().setValue((MessageLite) value);
    }
}
