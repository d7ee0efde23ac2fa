/*
 * Rebuilds a RadioChannel from a Parcel by reading, strictly in order: the id, three strings, an
 * optional icon set, the links, and two ints. A change to the write order must be made here too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import tv.evrodor.kartinatv.base.dto.Links;

/**
 * Parcel creator of RadioChannel: reads the fields in the order RadioChannel.writeToParcel writes
 * them; the icon set carries a leading 0/1 presence flag.
 */
public final class RadioChannelCreator implements Parcelable.Creator<RadioChannel> {
    @Override
    public RadioChannel createFromParcel(Parcel parcel) {
        int channelId = parcel.readInt();
        String title = parcel.readString();
        String type = parcel.readString();
        String description = parcel.readString();
        // A flag of 0 means no icon set was written, and nothing more is read for it; any other
        // value reads a ChannelIcons.
        ChannelIcons icon = parcel.readInt() == 0 ? null : (ChannelIcons) ChannelIcons.CREATOR.createFromParcel(parcel);
        Links links = Links.CREATOR.createFromParcel(parcel);
        int ratio = parcel.readInt();
        // The last int is read inside the constructor call after ratio, so it must be the final
        // value written.
        return new RadioChannel(channelId, title, type, description, icon, links, ratio, parcel.readInt());
    }

    @Override
    public RadioChannel[] newArray(int size) {
        return new RadioChannel[size];
    }
}
