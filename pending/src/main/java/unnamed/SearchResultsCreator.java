/*
 * Rebuilds search, season, text, saved-state, radio and result-receiver objects from a Parcel,
 * choosing the class by kind, and makes typed arrays for the same kinds. Reads must follow the
 * writer's order exactly. Kinds 0 and 1 share the nullable-int helper and the size-prefixed list
 * layout. Kind 19 hands the whole parcel to the class's own CREATOR, and an unknown kind throws
 * IllegalArgumentException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaItem;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem;

/**
 * Parcel creator shared by several classes; kind picks the class and reads its fields in the order
 * its writeToParcel writes them. Nullable numbers carry a leading 0/1 presence flag, lists a size.
 */
public final class SearchResultsCreator implements Parcelable.Creator {
    public final int kind;

    public SearchResultsCreator(int kind) {
        this.kind = kind;
    }

    private static Integer readNullableInt(Parcel parcel) {
        // Reads a presence flag, then reads the value only when the flag is non-zero. For example
        // 1, 42 gives 42, while 0 gives null with no second read. Any non-zero flag counts as
        // present.
        return parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                Integer total = readNullableInt(parcel);
                Integer offset = readNullableInt(parcel);
                Integer limit = readNullableInt(parcel);
                // The element count comes after the three nullable ints, and a negative count
                // throws from the ArrayList constructor.
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    // Elements are read in place with the item CREATOR, so no class name per
                    // element is expected on the wire.
                    items.add(MediatekaSearchItem.CREATOR.createFromParcel(parcel));
                }
                return new SearchResults(total, offset, limit, items);
            }
            case 1: {
                String id = parcel.readString();
                String title = parcel.readString();
                Integer number = readNullableInt(parcel);
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    items.add(MediatekaItem.CREATOR.createFromParcel(parcel));
                }
                return new MediatekaSeason(id, title, number, items);
            }
            case 2:
                // The four strings are read in argument order, since Java evaluates arguments left
                // to right.
                return new MediatekaTextItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 6: {
                Parcelable superState = parcel.readParcelable(SavedStateData.class.getClassLoader());
                int index = parcel.readInt();
                int count = parcel.readInt();
                return new SavedStateData(superState, index, count, parcel.readFloat());
            }
            case 19:
                return RadioChannel.CREATOR.createFromParcel(parcel);
            case 26: {
                RemoteResultReceiver receiver = new RemoteResultReceiver();
                // Only a binder is read, and it is wrapped as the callback interface.
                receiver.callback = ResultCallbackStub.asInterface(parcel.readStrongBinder());
                return receiver;
            }
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new SearchResults[size];
            case 1:
                return new MediatekaSeason[size];
            case 2:
                return new MediatekaTextItem[size];
            case 6:
                return new SavedStateData[size];
            case 19:
                return new RadioChannel[size];
            case 26:
                return new RemoteResultReceiver[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }
}
