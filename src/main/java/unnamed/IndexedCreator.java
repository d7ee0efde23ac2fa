/*
 * Rebuilds parcelled objects for the kind chosen at construction. Only kind 20 is handled; every
 * other kind throws in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator picked by kind; kind 20 reads a RadioPlaybackData in the order its writeToParcel
 * writes it (channel, resize mode, type, content type by name, titles, position).
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 20) {
            // The channel is read first through its own creator, so it consumes exactly the fields
            // it wrote before the next read starts.
            RadioChannel channel = RadioChannel.CREATOR.createFromParcel(parcel);
            int resizeMode = parcel.readInt();
            String type = parcel.readString();
            // The content type travels as its enum name, so valueOf throws when that name is
            // missing or not a constant. Every read must keep the writer's order and types, with
            // the position long read last.
            ContentType vodType = ContentType.valueOf(parcel.readString());
            String title = parcel.readString();
            String subTitle = parcel.readString();
            return new RadioPlaybackData(channel, resizeMode, type, vodType, title, subTitle, parcel.readLong());
        }
        throw new IllegalArgumentException("No parcel creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 20) {
            return new RadioPlaybackData[size];
        }
        throw new IllegalArgumentException("No parcel creator of kind " + kind);
    }
}
