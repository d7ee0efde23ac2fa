/*
 * Parcelable snapshot of where a title's playback stood. The two-argument constructor leaves both
 * indexes null, which marks a film.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Saved watch progress of a VOD title: season and episode indexes (null for a film), position and
 * duration. Kept in the view model's saved state as "vod_progress".
 */
@Parcelize
data class VodProgress(
    @JvmField val seasonIndex: Int?,
    @JvmField val episodeIndex: Int?,
    @JvmField val position: Long,
    @JvmField val duration: Long,
) : Parcelable {
    constructor(position: Long, duration: Long) : this(null, null, position, duration)
}
