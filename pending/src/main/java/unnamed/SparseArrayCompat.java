/*
 * Maps int keys to objects using two parallel arrays kept sorted by key and searched by binary
 * search. A slot holding SparseArrayHelpers.DELETED counts as free, and put reuses it in place.
 * While mGarbage is set, keyAt, valueAt, size and a put into a full array call
 * SparseArrayHelpers.gc before they use mSize or indexes. Capacity grows in size classes of
 * (1<<n)-12 bytes at 4 bytes per slot.
 */
package unnamed;

import java.util.Arrays;

public final class SparseArrayCompat implements Cloneable {
    /**
     * Checked before any index-based access; when set, gc runs first.
     */
    public boolean mGarbage;
    /**
     * Count of used slots at the front of both arrays; slots past it are ignored by search and by
     * toString.
     */
    public int mSize;
    /**
     * Ascending keys in [0, mSize), parallel to mValues.
     */
    public int[] mKeys;
    public Object[] mValues;

    public SparseArrayCompat(int initialCapacity) {
        // The requested capacity is not used; storage starts at the first size class holding at least 40 bytes.
        int exponent = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (exponent >= 32) {
                break;
            }
            byteSize = (1 << exponent) - 12;
            if (40 <= byteSize) {
                break;
            }
            exponent++;
        }
        // Exponent 6 gives 64-12=52 bytes, the first size of at least 40, so both arrays start
        // with 13 slots.
        int capacity = byteSize / 4;
        mKeys = new int[capacity];
        mValues = new Object[capacity];
    }

    public final void put(int key, Object value) {
        // binarySearchInt returns the index when the key is found, and otherwise the bitwise
        // complement of the insertion point, which is why ~i recovers it below.
        int i = CommonUtils.binarySearchInt(mSize, key, mKeys);
        if (i >= 0) {
            mValues[i] = value;
            return;
        }
        i = ~i;
        // A deleted slot at the insertion point can take the key without shifting, because the
        // order of keys stays sorted.
        if (i < mSize && mValues[i] == SparseArrayHelpers.DELETED) {
            mKeys[i] = key;
            mValues[i] = value;
            return;
        }
        // Compacts before growing; the insertion point is searched again because gc can change
        // where the key belongs.
        if (mGarbage && mSize >= mKeys.length) {
            SparseArrayHelpers.gc(this);
            i = ~CommonUtils.binarySearchInt(mSize, key, mKeys);
        }
        if (mSize >= mKeys.length) {
            // Picks the next size class for mSize+1 ints; e.g. mSize 13 needs 56 bytes, and n=7
            // gives 128-12=116 bytes, so 29 slots. If no class up to n=31 fits, the raw byte count
            // is used.
            int idealByteArraySize = (mSize + 1) * 4;
            int unused = 4;
            while (true) {
                if (unused >= 32) {
                    break;
                } else if (idealByteArraySize <= ((1 << unused) - 12)) {
                    idealByteArraySize = (1 << unused) - 12;
                    break;
                } else {
                    unused++;
                }
            }
            idealByteArraySize /= 4;
            int[] iArr = Arrays.copyOf(mKeys, idealByteArraySize);
            mKeys = iArr;
            Object keyIndex = Arrays.copyOf(mValues, idealByteArraySize);
            mValues = (Object[]) keyIndex;
        }
        // Shifts the entries from i onward one slot right to open the insertion point; this is
        // skipped when appending at the end.
        if (mSize - i != 0) {
            ArrayCopies.copyInts(i + 1, i, mSize, mKeys, mKeys);
            ArrayCopies.copyObjects(i + 1, i, mSize, mValues, mValues);
        }
        mKeys[i] = key;
        mValues[i] = value;
        mSize++;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies both arrays so the clone and the original can change independently; the stored
        // value objects themselves are shared.
        SparseArrayCompat clone = (SparseArrayCompat) super.clone();
        clone.mKeys = mKeys.clone();
        clone.mValues = (Object[]) mValues.clone();
        return clone;
    }

    public final int keyAt(int index) {
        if (mGarbage) {
            SparseArrayHelpers.gc(this);
        }
        if (index < mSize && index >= 0) {
            return mKeys[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public final int size() {
        if (mGarbage) {
            SparseArrayHelpers.gc(this);
        }
        return mSize;
    }

    public final Object valueAt(int index) {
        if (mGarbage) {
            SparseArrayHelpers.gc(this);
        }
        if (index < mSize && index >= 0) {
            return mValues[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // Reserves about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; ++i) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object value = valueAt(i);
            // A value that is this array itself prints as a placeholder, which avoids infinite
            // recursion in toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
