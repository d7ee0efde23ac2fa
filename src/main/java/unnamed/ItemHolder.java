/*
 * The abstract parcelable contract for items handed to the player. The position is its only
 * mutable property, so a holder can record progress and then be passed on.
 */
package unnamed;

import android.os.Parcelable;

/** An item handed to the player: its titles, content type and the playback position. */
public abstract class ItemHolder implements Parcelable {
    public abstract String getTitle();

    public abstract String getSubTitle();

    public abstract String getType();

    public abstract ContentType getVodType();

    public abstract long getPositionMs();

    public abstract void setPositionMs(long positionMs);
}
