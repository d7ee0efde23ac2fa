package tv.evrodor.kartinatv.home.dto

import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.home.db.Block

/** Answer of `GET api/json/v3/dashboard`: the home screen's blocks. */
@Serializable
data class Dashboard(
    @JvmField val blocks: List<Block> = emptyList(),
)
