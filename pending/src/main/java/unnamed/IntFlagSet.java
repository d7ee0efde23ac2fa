/*
 * Holds an immutable set of int flags as the keys of a SparseBooleanArray inside Callback2, with a
 * round trip through a Bundle. toBundle writes the keys as an integer list under FIELD_FLAGS, and
 * fromBundle rebuilds the array from that list.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import com.google.common.base.Preconditions;
import androidx.media3.common.util.Util;

public final class IntFlagSet {
    public static final IntFlagSet EMPTY;
    public static final String FIELD_FLAGS;
    public final Callback2 selected;

    static {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        Preconditions.checkState(!false);
        EMPTY = new IntFlagSet(new Callback2(sparseBooleanArray));
        int i = Util.SDK_INT;
        // Base-36 text of 0, so the bundle key is "0".
        FIELD_FLAGS = Integer.toString(0, 36);
    }

    public IntFlagSet(Callback2 callback2) {
        this.selected = callback2;
    }

    public static IntFlagSet fromBundle(Bundle bundle) {
        ArrayList integerArrayList = bundle.getIntegerArrayList(FIELD_FLAGS);
        // A bundle without the list yields the shared EMPTY instance.
        if (integerArrayList == null) {
            return EMPTY;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < integerArrayList.size(); i++) {
            int intValue = ((Integer) integerArrayList.get(i)).intValue();
            Preconditions.checkState(!false);
            sparseBooleanArray.append(intValue, true);
        }
        Preconditions.checkState(!false);
        return new IntFlagSet(new Callback2(sparseBooleanArray));
    }

    public final boolean contains(int i) {
        // Flags that were never added read as false.
        return this.selected.array.get(i);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            Callback2 callback2 = this.selected;
            // Keys go out in the array's index order, e.g. flags {3, 7} become [3, 7]; fromBundle
            // of that list gives contains(3) true and contains(5) false.
            if (i >= callback2.array.size()) {
                bundle.putIntegerArrayList(FIELD_FLAGS, arrayList);
                return bundle;
            }
            arrayList.add(Integer.valueOf(callback2.keyAt(i)));
            i++;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntFlagSet)) {
            return false;
        }
        IntFlagSet intFlagSet = (IntFlagSet) obj;
        return this.selected.equals(intFlagSet.selected);
    }

    public final int hashCode() {
        return this.selected.array.hashCode();
    }
}
