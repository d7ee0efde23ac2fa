package tv.evrodor.kartinatv.base.dto

import kotlinx.serialization.Serializable

/** Answer of a server `play` link (`api/json{path}`): the stream address and its kind. */
@Serializable
data class ApiResource(
    @JvmField val url: String = "",
    @JvmField val type: String? = null,
)
