package unnamed;

import java.util.TreeMap;

/**
 * Stand-in for com.google.protobuf.SmallSortedMap (package-private in protobuf-javalite): a map kept
 * in key order, as a message keeps its extension fields.
 */
public class SortedArrayMap extends TreeMap<Comparable, Object> {
    public Object putEntry(Comparable key, Object value) {
        return put(key, value);
    }
}
