/*
 * Saved view state that carries a SparseArray of Parcelables keyed by int through a Parcel. After
 * the superclass state, writeToParcel writes a count, then all keys, then all values. The Parcel
 * constructor reads them back in that same order, so the two methods must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import androidx.customview.view.AbsSavedState;

public final class SparseParcelable extends AbsSavedState {
    public static final Parcelable.Creator<SparseParcelable> CREATOR = new SavedStateCreator(3);
    public SparseArray values;

    public SparseParcelable(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int count = parcel.readInt();
        // count sizes the key array, so readIntArray gets an array matching the written length.
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(loader);
        this.values = new SparseArray(count);

        // Keys arrive in the ascending order that keyAt produced, so each append lands at the end.
        for(int index = 0; index < count; ++index) {
            this.values.append(keys[index], parcelables[index]);
        }

    }

    public SparseParcelable(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size;
        // The superState constructor leaves values null, and that case is written as count 0 with
        // empty arrays. For example, {3→a, 7→b} writes 2, then [3, 7], then [a, b].
        if (this.values != null) {
            size = this.values.size();
        } else {
            size = 0;
        }

        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] parcelables = new Parcelable[size];

        for(int index = 0; index < size; ++index) {
            keys[index] = this.values.keyAt(index);
            parcelables[index] = (Parcelable)this.values.valueAt(index);
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(parcelables, flags);
    }
}
