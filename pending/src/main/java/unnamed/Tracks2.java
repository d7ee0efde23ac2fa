/*
 * Holds an immutable copy of track groups and compares and hashes by that list alone. It answers
 * whether any group of a given type has at least one supported track. EMPTY wraps an empty list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class Tracks2 {

    public static final Tracks2 EMPTY;
    public static final String FIELD_ZERO;
    public final ImmutableList groups;

    static {
        ListIteratorBase emptyIterator = ImmutableLists.EMPTY_ITERATOR;
        EMPTY = new Tracks2(ImmutableList.of());
        int sdkLevel = MediaUtil.SDK_LEVEL;
        // Integer.toString(0, 36) yields "0".
        FIELD_ZERO = Integer.toString(0, 36);
    }

    public Tracks2(ImmutableList immutableList) {
        this.groups = ImmutableList.copyOf(immutableList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Tracks2.class != obj.getClass()) {
            return false;
        }
        return this.groups.equals(((Tracks2) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    /**
     * A group matches when its boolean array e has any true entry and its b.c equals trackType;
     * the array is scanned in full either way. For example, groups {e={false,true}, type 2} and
     * {e={false}, type 1} give true for 2 and false for 1, and no groups gives false.
     */
    public final boolean hasSupportedTrackOfType(int trackType) {
        for (int groupIndex = 0; groupIndex < this.groups.size(); groupIndex++) {
            ql4 trackGroup = (ql4) this.groups.get(groupIndex);
            boolean anySupported = false;
            int trackIndex = 0;
            while (true) {
                boolean[] supported = trackGroup.e;
                if (trackIndex >= supported.length) {
                    break;
                }
                if (supported[trackIndex]) {
                    anySupported = true;
                }
                trackIndex++;
            }
            if (anySupported && trackGroup.b.c == trackType) {
                return true;
            }
        }
        return false;
    }
}
