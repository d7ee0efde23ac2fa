/*
 * Holds mutable playback state for one channel as plain fields that callers read and overwrite in
 * place. The class has no methods, so whoever sets live, mode and the archive fields must keep
 * them consistent. The defaults describe live playback: live is true and mode is 1.
 */
package unnamed

import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.tv.dto.EpgItem
import tv.evrodor.kartinatv.tv.dto.TVChannel

/**
 * Playback state of a channel: what plays (channel, program), from when (seconds), live or
 * archive (mode 1 live, 2 archive), and the links the stream is resolved from.
 */
class AccountInfo {
    @JvmField var channel: TVChannel? = null
    @JvmField var program: EpgItem? = null
    /** Current play position, seconds since the epoch. */
    @JvmField var position: Long = 0L
    @JvmField var startTime: Long = 0L
    @JvmField var live: Boolean = true
    @JvmField var mode: Int = 1
    /** Distance from the live edge, in milliseconds. */
    @JvmField var offsetMs: Long = 0L
    /** Time shift of the channel's archive settings. */
    @JvmField var timeShift: Int = 0
    @JvmField var archiveStart: Long = 0L
    @JvmField var catchupEnabled: Boolean = false
    /**
     * channelId and programId together identify a programme, because a start time is unique only
     * within one channel.
     */
    @JvmField var channelId: Int = 0
    /** The program's start time, which identifies it within its channel. */
    @JvmField var programId: Long = 0L
    @JvmField var links: Links? = null
    @JvmField var timeRange: Pair<Long, Long>? = null
    @JvmField var actions: List<*>? = null
    /** Titles of the channel and its program, as the screen that opened the player shows them. */
    @JvmField var channelTitle: String? = null
    @JvmField var programTitle: String? = null
}
