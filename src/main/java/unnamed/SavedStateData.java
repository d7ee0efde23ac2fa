/*
 * Saved view state holding a parent state plus an index, a count and a scale. writeToParcel writes
 * the parent state, the two ints and then the float, and CREATOR reads them back in that same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedStateData extends View.BaseSavedState implements Parcelable {
    public static final Parcelable.Creator<SavedStateData> CREATOR;
    public final int index;
    public final int count;
    public final float scale;
    public final Parcelable superState;

    public SavedStateData(final Parcelable parcelable, final int n, final int n2, final float n3) {
        super(parcelable);
        // Kept in its own field because writeToParcel writes it directly instead of calling
        // super.writeToParcel.
        this.superState = parcelable;
        this.index = n;
        this.count = n2;
        this.scale = n3;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // A null parcel fails here with a NullPointerException.
        parcel.getClass();
        parcel.writeParcelable(this.superState, n);
        parcel.writeInt(this.index);
        parcel.writeInt(this.count);
        parcel.writeFloat(this.scale);
    }

    static {
        CREATOR = new Parcelable.Creator<SavedStateData>() {
            @Override
            public SavedStateData createFromParcel(Parcel parcel) {
                // This class's class loader is used to rebuild the nested parent state.
                Parcelable superState = parcel.readParcelable(SavedStateData.class.getClassLoader());
                int index = parcel.readInt();
                int count = parcel.readInt();
                // The float is read last, matching the order in which it was written.
                return new SavedStateData(superState, index, count, parcel.readFloat());
            }

            @Override
            public SavedStateData[] newArray(int size) {
                return new SavedStateData[size];
            }
        };
    }
}
