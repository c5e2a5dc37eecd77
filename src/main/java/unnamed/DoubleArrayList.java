/*
 * A growable list of primitive doubles for protobuf repeated fields, boxing to Double only at the
 * List interface. elements is the backing array and size the count in use; slots past size are
 * spare capacity. Every mutator calls ensureIsMutable first, so a list marked immutable rejects
 * changes, and structural changes bump modCount, while set, which replaces in place, does not.
 * addAll and equals take fast paths when the other side is also a DoubleArrayList.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.ProtobufList;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtobufList implements ProtobufList, RandomAccess {
    public double[] elements;
    public int size;

    /**
     * Adopts the given array as storage without copying it; size must not exceed elements.length.
     */
    public DoubleArrayList(double[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        insertAt(index, ((Double) element).doubleValue());
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Objects.requireNonNull(collection);
        // Other collections go through the generic element-by-element path.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Guards against int overflow of currentSize + otherSize before allocating.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        double[] array = this.elements;
        if (newSize > array.length) {
            // Grows to exactly the needed size with no spare room; for example 10 slots holding 8
            // plus 5 more grow to 13.
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherElements = other.elements;
        // Elements are compared by their bits, as hashCode hashes them, so NaN matches NaN and 0.0
        // does not match -0.0.
        for (int i = 0; i < this.size; i++) {
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    public final void insertAt(int i, double d) {
        ensureIsMutable();
        // i may equal size, which appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] array = this.elements;
        int currentSize = this.size;
        if (currentSize < array.length) {
            // With spare capacity, the tail is shifted one slot right in place to open position i.
            System.arraycopy(array, i, array, i + 1, currentSize - i);
        } else {
            // Grow to one and a half times the size plus one
            double[] grown = new double[currentSize * 3 / 2 + 1];
            // For example a full 10-slot array grows to 16, and the head and tail are copied on
            // either side of the gap at i.
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = d;
        this.size++;
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Same 31-multiplier scheme as List.hashCode, but over each double's bit pattern,
            // matching equals.
            result = (result * 31) + Internal.hashLong(Double.doubleToLongBits(this.elements[i]));
        }
        return result;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public final boolean remove(Object obj) {
        ensureIsMutable();
        for (int i = 0; i < this.size; i++) {
            // Each element is boxed, and a Double argument matches by bit pattern, as in equals;
            // only the first match is removed, and a null argument throws NullPointerException.
            if (obj.equals(this.elements[i])) {
                double[] array = this.elements;
                System.arraycopy(array, i + 1, array, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        double[] array = this.elements;
        double d = array[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; size shrinks and the stale value stays in the
        // array.
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, currentSize - i - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.elements;
        // Shifts the tail left over [fromIndex, toIndex); for example size 6 with range 1 to 3
        // moves elements 3 to 5 into slots 1 to 3 and leaves size 4.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureIsMutable();
        checkIndex(i);
        double[] array = this.elements;
        // Returns the old value; modCount stays unchanged because the list's structure doesn't
        // change.
        double d = array[i];
        array[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy may be larger than size, with zero-filled spare slots, but a capacity below
        // size throws IllegalArgumentException.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.elements, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    static {
        DoubleArrayList emptyList = new DoubleArrayList();
        emptyList.isMutable = false;
    }

    public DoubleArrayList() {
        this.elements = new double[10];
        this.size = 0;
    }
}
