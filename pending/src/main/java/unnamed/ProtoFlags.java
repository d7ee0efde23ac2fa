/*
 * Decodes a count-prefixed sequence of typed flag entries from a CodedInputStream into a FlagList.
 * ProtoFlags instances compare and hash by that list, and DEFAULT wraps the empty list.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;

public final class ProtoFlags {
    public static final ProtoFlags DEFAULT;
    public final FlagList flags;

    static {
        int unusedHint = FlagList.DEFAULT_HINT;
        DEFAULT = new ProtoFlags(RegularFlagList.EMPTY);
    }

    public ProtoFlags(FlagList entries) {
        flags = entries;
    }

    public static ProtoFlags parseFlags(CodedInputStream wrapper) throws IOException {
        long previousLength = 0;
        // A negative count is rejected through ThrowHelper.fail, and a count of zero yields an
        // empty list.
        int declaredFlagCount = wrapper.readInt();
        if (declaredFlagCount >= 0) {
            int unusedHint = FlagList.DEFAULT_HINT;
            FlagListBuilder entriesBuilder = new FlagListBuilder(4);
            for (int i = 0; i < declaredFlagCount; i++) {
                long flag = wrapper.readLong();
                // Each entry starts with one long whose low three bits give the type and whose
                // remaining bits give a name id delta. Example: with a previous id of 10, the
                // value 26 gives type 2 and delta 3, so the id becomes 13.
                long length = (flag >>> 3);
                int type = (int) (flag & 7);
                String name = null;
                // A zero delta means the name follows inline as a string, and the id stays 0.
                if (length == 0) {
                    name = wrapper.readString();
                } else {
                    length += previousLength;
                    // Name ids must fit into 61 bits.
                    if (length > 2305843009213693951L) {
                        ThrowHelper.fail("Flag name larger than max size");
                        return null;
                    }
                }
                FlagEntry entry;
                switch (type) {
                    case 0:
                    case 1:
                        entry = new FlagEntry(type, length, 0L, null, name);
                        break;
                    case 2:
                        entry = new FlagEntry(type, length, wrapper.readLong(), null, name);
                        break;
                    case 3:
                        // Doubles are kept as their raw IEEE bits in the long slot, so NaN
                        // payloads survive unchanged.
                        entry = new FlagEntry(type, length, Double.doubleToRawLongBits(wrapper.readDouble()),
                                null, name);
                        break;
                    case 4:
                        entry = new FlagEntry(type, length, 0L, wrapper.readString(), name);
                        break;
                    case 5:
                        entry = new FlagEntry(type, length, 0L, wrapper.readBytes(), name);
                        break;
                    default:
                        ThrowHelper.fail("Unrecognized flag type " + type);
                        return null;
                }
                // Only nonzero ids become the base for the next delta, so inline-named entries do
                // not reset the running id.
                if (entry.id != 0) {
                    previousLength = entry.id;
                }
                entriesBuilder.add(entry);
            }
            return new ProtoFlags(entriesBuilder.build());
        } else {
            ThrowHelper.fail("Negative number of flags");
            return null;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ProtoFlags)) {
            return false;
        }
        ProtoFlags other = (ProtoFlags) object;
        return this.flags.equals((Object) other.flags);
    }

    @Override
    public int hashCode() {
        return ListHashing.hashOf(this.flags);
    }
}
