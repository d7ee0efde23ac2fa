/*
 * Holds one live programme-guide entry, decoded from JSON by kotlinx.serialization and passed
 * between Android components as a Parcelable.
 */
package tv.evrodor.kartinatv.tv.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

/**
 * Every property has a default, so a missing key decodes to that default; subtitle and description
 * become "" when absent but null when the JSON sends null.
 */
@Serializable
@Parcelize
data class EpgLiveItem(
    @SerialName("start")
    val start: Long = 0,
    @SerialName("end")
    val end: Long = 0,
    @SerialName("title")
    val title: String = "",
    @SerialName("subtitle")
    val subtitle: String? = "",
    @SerialName("description")
    val description: String? = "",
    @SerialName("age_limit")
    val age: String? = null,
    @SerialName("category")
    val category: String? = null,
    @SerialName("teleteka")
    val teleteka: Long = 0,
    @SerialName("background")
    val background: String? = null,
    @SerialName("_links")
    val links: Links = Links()
) : Parcelable
