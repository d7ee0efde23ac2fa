/*
 * Channel record that is both serializable and Parcelable, so it can be decoded and also passed in
 * Android Bundles.
 */
package tv.evrodor.kartinatv.search.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

/**
 * Links is read from the _links key, and missing fields decode to their defaults.
 */
@Serializable
@Parcelize
data class SearchEpgChannel(
    val id: Int = 0,
    val title: String = "",
    val logo: String = "",
    @SerialName("_links")
    val links: Links = Links()
) : Parcelable
