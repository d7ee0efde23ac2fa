package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A promo image of an IVI item ([IviVodItem.promoImages]): its url and size in pixels. */
@Serializable
@Parcelize
data class IviPromoImage(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) : Parcelable
