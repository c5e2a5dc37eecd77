/*
 * Adapts any java.util.List to a protobuf list. Every mutator calls ensureIsMutable before
 * changing the backing list and bumps modCount afterwards, so iterators can detect concurrent
 * changes. Reads go straight to the backing list.
 */
package unnamed;

import com.google.protobuf.Internal.ProtobufList;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListWrapper<E> extends AbstractProtobufList<E> {
    public static final ArrayListWrapper<Object> EMPTY =
        new ArrayListWrapper<Object>();

    static {
      // Freezing the shared empty instance makes every add, remove and set on it fail in
      // ensureIsMutable.
      EMPTY.isMutable = false;
    }

    public final List<E> list;

    /** Constructs an empty list with an initial capacity of ten. */
    public ArrayListWrapper() {
      this(new ArrayList<E>(10));
    }

    public ArrayListWrapper(List<E> list) {
      this.list = list;
    }

    @Override
    public final void add(int index, E element) {
      ensureIsMutable();
      list.add(index, element);
      modCount++;
    }

    @Override
    public final E get(int index) {
      return list.get(index);
    }

    @Override
    public final E remove(int index) {
      ensureIsMutable();
      E old = list.remove(index);
      modCount++;
      return old;
    }

    @Override
    public final E set(int index, E element) {
      ensureIsMutable();
      E old = list.set(index, element);
      modCount++;
      return old;
    }

    @Override
    public final int size() {
      return list.size();
    }

  @Override
  public final ProtobufList<E> mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size is rejected; for example, size 3 with capacity 2 throws.
    // Otherwise the elements are copied into a new ArrayList, so later changes to the copy don't
    // touch this list.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<E> newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new ArrayListWrapper<>(newList);
  }
}
