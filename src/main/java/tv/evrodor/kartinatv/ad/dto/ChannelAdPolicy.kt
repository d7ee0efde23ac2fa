/*
 * Holds per-channel ad timing decoded from the JSON keys id, show_time, start_pause and pause,
 * each defaulting to zero when absent. It parcels as one Int followed by three Longs, a layout
 * that AdPolicy relies on when it reads channels back.
 */
package tv.evrodor.kartinatv.ad.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChannelAdPolicy(
    val id: Int = 0,
    @SerialName("show_time") val showTime: Long = 0,
    @SerialName("start_pause") val startPause: Long = 0,
    val pause: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(showTime)
        dest.writeLong(startPause)
        dest.writeLong(pause)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelAdPolicy> = object : Parcelable.Creator<ChannelAdPolicy> {
            // Kotlin evaluates arguments left to right, so these reads match the order in which
            // writeToParcel writes the fields.
            override fun createFromParcel(parcel: Parcel): ChannelAdPolicy =
                ChannelAdPolicy(parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int): Array<ChannelAdPolicy?> = arrayOfNulls(size)
        }
    }
}
