/*
 * Carries a list of strings and a list of MediaItem objects through a Parcel. writeToParcel writes
 * the two lists, and the Parcel constructor rebuilds them; CREATOR is built by CreatorFactory(8).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableLists implements Parcelable {
    public final ArrayList strings;
    public final ArrayList mediaItems;

    public static final Parcelable.Creator<ParcelableLists> CREATOR = new CreatorFactory(8);

    public ParcelableLists(ArrayList strings, ArrayList mediaItems) {
        this.strings = strings;
        this.mediaItems = mediaItems;
    }

    /**
     * Reads the string list before the MediaItem list, the same order writeToParcel writes them,
     * so both sides must keep that order.
     */
    public ParcelableLists(Parcel parcel) {
        ArrayList strings = parcel.createStringArrayList();
        ArrayList mediaItems = parcel.createTypedArrayList(MediaItem.CREATOR);
        this.strings = strings;
        this.mediaItems = mediaItems;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.strings);
        dest.writeTypedList(this.mediaItems);
    }
}
