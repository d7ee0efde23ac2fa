/*
 * Carries an ad policy decoded from the JSON keys cache_time and channels, and implements
 * Parcelable so it can travel in Android Parcels. The parcel layout is the cache time, then the
 * channel count, then each channel in ChannelAdPolicy's own layout. CREATOR must read the values
 * back in that same order.
 */
package tv.evrodor.kartinatv.ad.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdPolicy(
    @SerialName("cache_time") val cacheTime: Int = 0,
    val channels: List<ChannelAdPolicy> = listOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cacheTime)
        // The channel list is written as its size followed by each element.
        dest.writeInt(channels.size)
        channels.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdPolicy> = object : Parcelable.Creator<AdPolicy> {
            override fun createFromParcel(parcel: Parcel): AdPolicy {
                val cacheTime = parcel.readInt()
                val size = parcel.readInt()
                val channels = ArrayList<ChannelAdPolicy>(size)
                // Reads exactly the count written before the channels, and hands each record to
                // ChannelAdPolicy's reader.
                repeat(size) { channels.add(ChannelAdPolicy.CREATOR.createFromParcel(parcel)) }
                return AdPolicy(cacheTime, channels)
            }

            override fun newArray(size: Int): Array<AdPolicy?> = arrayOfNulls(size)
        }
    }
}
