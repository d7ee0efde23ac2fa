/*
 * Describes a trailer or teaser that is decoded from JSON under snake_case keys and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and an int flag marks whether a preview follows.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Трейлер или тизер
 */
@Serializable
data class IviAdditionalData(
    /**
     * Идентификатор
     */
    @SerialName(value = "additional_data_id") val additionalDataId: String = "",

    /**
     * Название
     */
    val title: String = "",

    /**
     * Тип: тизер или трейлер
     */
    @SerialName(value = "data_type") val dataType: String = "trailer",

    /**
     * Обложка
     */
    val preview: IviPosterItem? = IviPosterItem(null, null),

    ) : Parcelable {

    /**
     * A null string read back becomes empty rather than taking the "trailer" default for dataType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else IviPosterItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(additionalDataId)
        parcel.writeString(title)
        parcel.writeString(dataType)
        // Writes flag 1 followed by the poster's own fields, or flag 0 alone when preview is null;
        // the constructor branches on this flag.
        preview?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "IviAdditionalData(id=${additionalDataId}, title=$title, type=$dataType, preview=$preview)"
    }

    companion object CREATOR : Parcelable.Creator<IviAdditionalData> {
        override fun createFromParcel(parcel: Parcel) = IviAdditionalData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<IviAdditionalData>(size)
    }
}
