/*
 * Stores protobuf fields that were not recognised, as parallel arrays of wire tags and values,
 * with count giving the number of slots in use. storeField appends while the store is mutable.
 * writeTo writes every entry back out in order according to its wire type, and getSerializedSize
 * computes the byte length of that output and caches it. equals and hashCode look only at the
 * first count entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import com.google.protobuf.InvalidProtocolBufferException;

public final class UnknownFieldStore {
    /**
     * An empty, immutable shared instance.
     */
    public static final UnknownFieldStore DEFAULT_INSTANCE;
    /**
     * The number of slots in use; the arrays may be longer.
     */
    public int count;
    public int[] tags;
    /**
     * Values match their wire type: Long for 0 and 1, ProtoBytes for 2, a nested UnknownFieldStore
     * for 3 and Integer for 5.
     */
    public Object[] values;
    /**
     * When false, storeField takes its reject branch instead of appending.
     */
    public boolean mutable;
    /**
     * -1 means the size has not yet been computed.
     */
    public int memoizedSize;

    static {
        DEFAULT_INSTANCE = new UnknownFieldStore(0, new int[0], new Object[0], false);
    }

    public UnknownFieldStore(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof UnknownFieldStore) {
            final UnknownFieldStore unknownFieldStore = (UnknownFieldStore)o;
            final int count = this.count;
            // Slots past count are ignored, so stores with equal entries but different capacities
            // compare equal.
            if (count == unknownFieldStore.count) {
                final int[] tags = this.tags;
                final int[] tags2 = unknownFieldStore.tags;
                int n = 0;
                int n2;
                while (true) {
                    // n2 stays 1 after every tag matches and becomes 0 at the first mismatch.
                    n2 = 1;
                    if (n >= count) {
                        break;
                    }
                    if (tags[n] != tags2[n]) {
                        n2 = 0;
                        break;
                    }
                    ++n;
                }
                if (n2 != 0) {
                    final Object[] values = this.values;
                    final Object[] values2 = unknownFieldStore.values;
                    int n3 = 1;
                    for (int i = 0; i < this.count; ++i) {
                        // A null value in a used slot would throw a NullPointerException here.
                        if (!values[i].equals(values2[i])) {
                            n3 = 0;
                            break;
                        }
                    }
                    if (n3 != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int count = this.count;
        final int[] tags = this.tags;
        int i = 0;
        int n = 17;
        // The result is ((527 + count) * 31 + tagHash) * 31 + valueHash, with both hashes starting
        // at 17. An empty store gives (16337 + 17) * 31 + 17 = 506991.
        final int n2 = (527 + count) * 31;
        int n3 = 17;
        int index = 0;
        while (i < count) {
            n3 = n3 * 31 + tags[i];
            ++i;
        }
        final int n4 = (n2 + n3) * 31;
        final Object[] values = this.values;
        final int count2 = this.count;
        while (index < count2) {
            n = n * 31 + values[index].hashCode();
            ++index;
        }
        return n4 + n;
    }

    public final void storeField(final int n, final Object o) {
        // The shared default instance is immutable, so it always takes this branch.
        if (!this.mutable) {
            MultiEventHandler.throwUnsupported();
            return;
        }
        // Grows both arrays so that index count is available.
        this.ensureCapacity(this.count + 1);
        final int[] tags = this.tags;
        final int count = this.count;
        tags[count] = n;
        this.values[count] = o;
        // count is increased only after both slots are filled, which keeps tags and values
        // aligned.
        this.count = count + 1;
    }

    // Each tag holds the field number in its upper bits and the wire type in its lowest three bits
    public final void writeTo(final ProtoWriter writer) throws IOException {
        // An empty store writes nothing.
        if (count != 0) {
            writer.getClass();
            final ProtoOutput output = (ProtoOutput)writer.output;
            for (int i = 0; i < count; ++i) {
                final int n = this.tags[i];
                final Object o = this.values[i];
                // An unsigned shift extracts the field number; for example, tag 26 is field 3 with
                // wire type 2.
                final int n2 = n >>> 3;
                switch (n & 0x7) {
                    case 5: {
                        output.writeFixed32(n2, ((Integer)o).intValue());
                        continue;
                    }
                    case 3: {
                        // A group is written as a start tag of wire type 3, the nested store's
                        // fields and an end tag of wire type 4.
                        output.writeTag(n2, 3);
                        ((UnknownFieldStore)o).writeTo(writer);
                        output.writeTag(n2, 4);
                        continue;
                    }
                    case 2: {
                        output.writeBytes(n2, (ProtoBytes)o);
                        continue;
                    }
                    case 1: {
                        // Unboxes the value, so it must be a Long.
                        output.writeFixed64(n2, (long)o);
                        continue;
                    }
                    case 0: {
                        output.writeUInt64(n2, (long)o);
                        continue;
                    }
                    default: {
                        // Wire types 4, 6 and 7 end up here, and the fields after this one are not
                        // written.
                        ExceptionUtil.rethrow(new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type."));
                        return;
                    }
                }
			}
        }
    }

    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        // A cached size is returned without rescanning the fields.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int n2 = this.tags[i];
            final int n3 = n2 >>> 3;
            switch (n2 & 0x7) {
                default: {
                    // Invalid wire types are wrapped in an IllegalStateException because this
                    // method declares no checked exception.
                    throw new IllegalStateException(new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type."));
                }
                case 5: {
                    ((Integer)this.values[i]).getClass();
                    // A fixed32 field takes its tag plus 4 bytes.
                    n = ProtoOutput.computeTagSize(n3) + 4 + n;
                    continue;
                }
                case 3: {
                    // A group counts two tags, start and end, plus the nested size; for field 3, a
                    // 1-byte tag gives 2 + nested.
                    n += ProtoOutput.computeTagSize(n3) * 2 + ((UnknownFieldStore)this.values[i]).getSerializedSize();
                    continue;
                }
                case 2: {
                    // This size already includes the field's tag.
                    n += ProtoOutput.computeBytesSize(n3, (ProtoBytes)this.values[i]);
                    continue;
                }
                case 1: {
                    ((Long)this.values[i]).getClass();
                    // A fixed64 field takes its tag plus 8 bytes.
                    n = ProtoOutput.computeTagSize(n3) + 8 + n;
                    continue;
                }
                case 0: {
                    // The varint size depends on the value; small values take a single byte.
                    n += ProtoOutput.computeTagSize(n3) + ProtoOutput.computeUInt64SizeNoTag((long)this.values[i]);
                    continue;
                }
            }
        }
        return this.memoizedSize = n;
    }

    public final void ensureCapacity(final int n) {
        final int[] tags = this.tags;
        // Nothing changes while the arrays can already hold n entries.
        if (n > tags.length) {
            final int count = this.count;
            // The new length is the larger of n and count * 1.5 rounded down, and at least 8. From
            // count 8, n 9 gives 12; from count 0, n 1 gives 8.
            final int n2 = count / 2 + count;
            int n3 = n;
            if (n2 >= n) {
                n3 = n2;
            }
            int n4 = n3;
            if (n3 < 8) {
                n4 = 8;
            }
            this.tags = Arrays.copyOf(tags, n4);
            // Both arrays are resized to the same length, which keeps them parallel.
            this.values = Arrays.copyOf(this.values, n4);
        }
    }
}
