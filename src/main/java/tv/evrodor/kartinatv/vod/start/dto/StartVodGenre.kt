/*
 * Serializable genre holding untyped items; needs a contextual serializer registered for Any.
 */
package tv.evrodor.kartinatv.vod.start.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A missing items field decodes as an empty list.
 */
@Serializable
data class StartVodGenre(
    val items: ArrayList<@Contextual Any> = ArrayList<Any>()
)
