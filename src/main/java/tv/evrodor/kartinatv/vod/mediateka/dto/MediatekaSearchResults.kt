/*
 * Carries one page of search hits that can be serialized and parcelled; the paging counts may be
 * absent, and items default to an empty list.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MediatekaSearchResults(
    val total: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    val items: List<MediatekaSearchItem> = emptyList(),
) : Parcelable
