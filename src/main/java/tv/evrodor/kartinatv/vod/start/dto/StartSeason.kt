/*
 * Serializable, parcelable season whose single items list backs both the Season and ItemsProvider
 * interfaces, so either consumer reads the same episodes.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import items.ItemsProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import series.Season

@Serializable
@Parcelize
data class StartSeason(
    val uid: String = "",
    val title: String = "",
    val number: Int? = null,
    val items: List<StartEpisode> = emptyList(),
) : Parcelable, ItemsProvider, Season {
    /** The season's episodes, as the player's season list reads them. */
    override val episodes: List<StartEpisode>
        get() = items

    /**
     * Returns the same list as episodes, so both views always stay in step.
     */
    override fun provideItems(): List<StartEpisode> = items
}
