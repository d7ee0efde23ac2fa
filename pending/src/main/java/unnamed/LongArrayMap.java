/*
 * Maps long keys to objects in two parallel arrays kept sorted by key, so get and put find
 * positions by binary search over the first size entries. A slot whose value is
 * CoroutineSupport.DELETED counts as absent. When garbage is true, keyAt, valueAt, size2 and a put
 * into a full map first compact the live entries to the front. Capacities come from byte sizes of
 * the form 2^n minus 12, divided by 8.
 */
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public class LongArrayMap implements Cloneable {
    public boolean garbage = false;
    public long[] keys;
    public int size;
    public Object[] values;


    public LongArrayMap() {
        this(10);
    }

    public LongArrayMap(int initialCapacity) {
        // Capacity 0 uses the shared arrays from CommonUtils instead of allocating.
        if (initialCapacity == 0) {
            this.keys = CommonUtils.EMPTY_LONG_ARRAY;
            this.values = CommonUtils.EMPTY_OBJECT_ARRAY;
        } else {
            // Round the byte size up to the next (2^n - 12) allocation size.
            int intValue = 8 * initialCapacity;
            // With the default capacity 10, 80 bytes first fits 128 - 12 = 116, giving 116 / 8 =
            // 14 slots.
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (intValue <= candidate) {
                    intValue = candidate;
                    break;
                }
            }
            this.keys = new long[(intValue / 8)];
            this.values = new Object[(intValue / 8)];
        }
    }

    public final void clear() {
        // Only values are nulled, which releases their references; keys beyond size stay in place
        // because every search is bounded by size.
        int i = this.size;
        Object[] objArr = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final Object get(long key) {
        int index = CommonUtils.binarySearchLong(this.keys, this.size, key);
        // A negative search result means the key is absent; a DELETED slot also reads as absent,
        // so both cases return null.
        if (index < 0 || this.values[index] == CoroutineSupport.DELETED) {
            return null;
        }
        return this.values[index];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        LongArrayMap longArrayMap = (LongArrayMap) super.clone();
        // The arrays are cloned so that puts and compactions on the copy do not touch this map's
        // storage; the stored values themselves are shared.
        longArrayMap.keys = (long[]) this.keys.clone();
        longArrayMap.values = (Object[]) this.values.clone();
        return longArrayMap;
    }

    public final long keyAt(int index) {
        // An out-of-range index is reported through Logger4.fail, and 0 comes back if that call
        // returns.
        if (index < 0 || index >= this.size) {
            Logger4.fail(Compat.concat(index, "Expected index to be within 0..size()-1, but was "));
            return 0;
        }
        // Compaction slides each live entry down over DELETED slots in key order, nulls the
        // vacated values and sets size to the live count; values [a, DELETED, b] become [a, b]
        // with size 2.
        if (this.garbage) {
            int i = this.size;
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != CoroutineSupport.DELETED) {
                    if (i3 != i2) {
                        jArr[i2] = jArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return this.keys[index];
    }

    public final void put(long j, Object obj) {
        int binarySearchLong = CommonUtils.binarySearchLong(this.keys, this.size, j);
        if (binarySearchLong >= 0) {
            this.values[binarySearchLong] = obj;
            return;
        }
        // Complementing the negative search result gives the insertion point; keys [10, 30] and
        // key 20 give i = 1.
        int i = binarySearchLong ^ -1;
        if (i >= this.size || this.values[i] != CoroutineSupport.DELETED) {
            if (this.garbage && this.size >= this.keys.length) {
                int i2 = this.size;
                long[] jArr = this.keys;
                Object[] objArr = this.values;
                int i3 = 0;
                for (int i4 = 0; i4 < i2; i4++) {
                    Object obj2 = objArr[i4];
                    if (obj2 != CoroutineSupport.DELETED) {
                        if (i4 != i3) {
                            jArr[i3] = jArr[i4];
                            objArr[i3] = obj2;
                            objArr[i4] = null;
                        }
                        i3++;
                    }
                }
                this.garbage = false;
                this.size = i3;
                // Compaction moved entries, so the insertion point is searched for again over the
                // new size.
                i = CommonUtils.binarySearchLong(this.keys, i3, j) ^ -1;
            }
            if (this.size >= this.keys.length) {
                // Growth makes room for one more entry using the constructor's rounding; a full
                // 14-slot map needs 120 bytes, rounds up to 244 and gets 30 slots.
                int idealByteArraySize = (this.size + 1) * 8;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (idealByteArraySize <= candidate) {
                        idealByteArraySize = candidate;
                        break;
                    }
                }
                this.keys = Arrays.copyOf(this.keys, idealByteArraySize / 8);
                this.values = Arrays.copyOf(this.values, idealByteArraySize / 8);
            }
            // Entries from i up to size move one place right, keys through System.arraycopy and
            // values through copyInto, which opens slot i for the new pair.
            int i5 = this.size - i;
            if (i5 != 0) {
                System.arraycopy(this.keys, i, this.keys, i + 1, i5);
                ArraysKt.copyInto(this.values, this.values, i + 1, i, this.size);
            }
            this.keys[i] = j;
            this.values[i] = obj;
            this.size++;
            return;
        }
        // Reusing the DELETED slot at the insertion point keeps the keys sorted, because the key
        // there is the next larger one, and needs no shift or size change.
        this.keys[i] = j;
        this.values[i] = obj;
    }

    public final int size2() {
        if (this.garbage) {
            int i = this.size;
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != CoroutineSupport.DELETED) {
                    if (i3 != i2) {
                        jArr[i2] = jArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (index < 0 || index >= this.size) {
            Logger4.fail(Compat.concat(index, "Expected index to be within 0..size()-1, but was "));
            return null;
        } else if (this.garbage) {
            int i = this.size;
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != CoroutineSupport.DELETED) {
                    if (i3 != i2) {
                        jArr[i2] = jArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
            return this.values[index];
        } else {
            return this.values[index];
        }
    }

    @Override
    public final String toString() {
        // size2 compacts first, so the loop walks only live, contiguous entries; an empty map
        // prints {}.
        if (size2() <= 0) {
            return "{}";
        }

        StringBuilder sb = new StringBuilder(28 * this.size);
        // Output looks like {10=a, 20=b}.
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }

            long keyAt = this.keyAt(i);
            sb.append(keyAt);
            sb.append('=');
            Object valueAt = this.valueAt(i);
            if (valueAt != sb) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
