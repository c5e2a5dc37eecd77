package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for com.google.protobuf.UnmodifiableLazyStringList (its list is private in
 * protobuf-javalite): a read-only view of a repeated string field.
 */
public final class UnmodifiableStringList extends AbstractList<String> {
    public final List<String> strings;

    public UnmodifiableStringList(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public String get(int index) {
        return strings.get(index);
    }

    @Override
    public int size() {
        return strings.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new StringSetIterator(this);
    }
}
