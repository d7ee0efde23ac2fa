/*
 * Presents the range [start, end) of an int array as a mutable, fixed-size List of Integer without
 * copying. Reads and writes go straight to the shared array, so a change made through one slice
 * shows in the array and in every other slice over it. Lookups box and unbox at the boundary and
 * answer false or -1 for non-Integer arguments. subList returns a new slice over the same array,
 * with its offsets shifted by start.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import com.google.common.base.Preconditions;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * No bounds are checked here, so callers must supply 0 <= start <= end <= array.length.
     */
    public IntArraySlice(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        int end = this.end;
        // Linear scan from start; it stops at the first match, or at end, where -1 marks not
        // found.
        while (true) {
            if (i >= end) {
                i = -1;
                break;
            }
            if (this.array[i] == intValue) {
                break;
            }
            i++;
        }
        return i != -1;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArraySlice)) {
            // Any other list falls back to AbstractList's element-by-element comparison.
            return super.equals(obj);
        }
        IntArraySlice intArraySlice = (IntArraySlice) obj;
        int size = size();
        if (intArraySlice.size() != size) {
            return false;
        }
        // Slices compare element values, so two slices at different offsets or over different
        // arrays are equal when their contents match.
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != intArraySlice.array[intArraySlice.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // The index is relative to the slice: with start 2, get(0) reads array[2], and any i
        // outside [0, size) throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final int hashCode() {
        // Same formula as List.hashCode, starting at 1 and taking 31 * h + element, so it matches
        // the hash of an equal List of Integer; for example [1, 2] gives (31 + 1) * 31 + 2 = 994.
        int i = 1;
        for (int index = this.start; index < this.end; index++) {
            i = (i * 31) + this.array[index];
        }
        return i;
    }

    @Override // java.util.AbstractList, java.lang.Object, java.util.List
    public final int indexOf(Object obj) {
        int result;
        int found;
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int start = this.start;
        int end = this.end;
        int index = start;
        while (true) {
            result = -1;
            if (index >= end) {
                found = -1;
                break;
            }
            if (this.array[index] == intValue) {
                found = index;
                break;
            }
            index++;
        }
        // Converts the array position back to a slice index: with start 3 and a match at array[5],
        // the result is 2.
        if (found >= 0) {
            result = found - start;
        }
        return result;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        // Returns false without consulting size; subList never creates an empty slice and returns
        // Collections.emptyList instead.
        return false;
    }

    @Override // java.util.AbstractList, java.lang.Object, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        // Scans backwards from end - 1, so the last occurrence is reported.
        int index = this.end - 1;
        int start = this.start;
        while (true) {
            if (index < start) {
                index = -1;
                break;
            }
            if (this.array[index] == intValue) {
                break;
            }
            index--;
        }
        return index >= 0 ? index - start : -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object e) {
        Integer value = (Integer) e;
        // The index is checked before the value is unboxed, and a null value throws from getClass
        // before the array is written.
        Preconditions.checkElementIndex(i, size());
        int position = this.start + i;
        int[] array = this.array;
        int previous = array[position];
        value.getClass();
        array[position] = value.intValue();
        return Integer.valueOf(previous);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        // Indices shift into array positions: on a slice starting at 4, subList(1, 3) covers
        // array[5] and array[6].
        return i == i2 ? Collections.emptyList() : new IntArraySlice(i + this.start, this.start + i2, this.array);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // Capacity allows about five characters per element; the first element is appended before
        // the loop, so the slice is read as holding at least one element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] array = this.array;
        int i = this.start;
        sb.append(array[i]);
        while (true) {
            i++;
            if (i < this.end) {
                sb.append(", ");
                sb.append(array[i]);
            } else {
                sb.append(']');
                return sb.toString();
            }
        }
    }
}
