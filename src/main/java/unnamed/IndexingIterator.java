/*
 * Read-only iterator that wraps another and returns each element as an IndexedValue paired with
 * its zero-based position; hasNext() forwards to the wrapped iterator and remove() always throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator,
        KMappedMarker {
  public int index;
  public final Iterator<T> iterator;

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
     int current = this.index;
     this.index = current + 1;
     // index is bumped before this check, so after Integer.MAX_VALUE elements current wraps
     // negative and throwIndexOverflow throws before the wrapped iterator is advanced.
     if (current < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
     }

     T value = this.iterator.next();
     return new IndexedValue<>(current, value);
  }

  @Override
  public void remove() {
     throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public IndexingIterator(Iterator<? extends T> iterator) {
    Intrinsics.checkParameterIsNotNull(iterator, "iterator");
    this.iterator = (Iterator<T>) iterator;
  }
}
