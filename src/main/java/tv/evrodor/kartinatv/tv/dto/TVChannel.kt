/*
 * Holds one TV channel decoded from JSON and passed between Android components inside a Parcel.
 * The serializer maps the protected, _links, group_id and group_title keys onto differently named
 * properties. updated is transient, so it is neither serialized nor parcelled. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package tv.evrodor.kartinatv.tv.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import items.BaseItem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.evrodor.kartinatv.base.dto.Links

@Serializable
data class TVChannel (
  @SerialName("id") val id: Int = 0,
  val title: String = "",
  val logo: String? = null,
  val background: String = "",
  val archive: Boolean = true,
  val type: String = "channel",
  @SerialName("protected") val mature: Boolean = false,
  val hidden: Boolean = false,
  val timeshift: Boolean = false,
  val epg: EpgLiveItem = EpgLiveItem(),
  @SerialName("_links") val links: Links = Links(),

  var order: Int = 0,
  var ratio: Int = 0,
  var favorite: Long = 0,

  @SerialName("group_id") var groupId: Int = 0,
  @SerialName("group_title") var groupTitle: String = ""

): BaseItem(), Comparable<TVChannel>, Parcelable {

  /** When the row was stored (tv_channel.updated); not part of the JSON. */
  @JvmField
  @kotlinx.serialization.Transient
  var updated: Long = 0

  /**
   * Each boolean arrives as an int, where nonzero means true. A null string becomes empty, except
   * logo, which keeps null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString().orEmpty(),
    parcel.readString(),
    parcel.readString().orEmpty(),
    parcel.readInt() != 0,
    parcel.readString().orEmpty(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcelableCreator<EpgLiveItem>().createFromParcel(parcel),
    parcelableCreator<Links>().createFromParcel(parcel),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readLong(),
    parcel.readInt(),
    parcel.readString().orEmpty()
  )

  val isPlaylist: Boolean
    get() = type == "playlist"

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(title)
    parcel.writeString(logo)
    parcel.writeString(background)
    parcel.writeInt(if (archive) 1 else 0)
    parcel.writeString(type)
    parcel.writeInt(if (mature) 1 else 0)
    parcel.writeInt(if (hidden) 1 else 0)
    parcel.writeInt(if (timeshift) 1 else 0)
    // Nested objects are written inline with no marker, so the constructor must read them back
    // with their creators at this same position.
    epg.writeToParcel(parcel, flags)
    links.writeToParcel(parcel, flags)
    parcel.writeInt(order)
    parcel.writeInt(ratio)
    parcel.writeLong(favorite)
    parcel.writeInt(groupId)
    parcel.writeString(groupTitle)
  }

  /**
   * Sorts ascending by order. For example, orders 3 and 5 give -2, which places this channel
   * first.
   */
  override fun compareTo(other: TVChannel): Int {
    return order - other.order
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TVChannel> {
      override fun createFromParcel(parcel: Parcel): TVChannel {
        return TVChannel(parcel)
      }

      override fun newArray(size: Int): Array<TVChannel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
