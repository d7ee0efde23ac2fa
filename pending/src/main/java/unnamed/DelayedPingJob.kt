package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Передаёт [id] в seekTo плеера, если плеер есть, и затем ждёт 2 секунды.
internal class DelayedPingJob(
    val id: Long,
    val time: Long,
    val pingWebServerAction: PlaybackController2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no player nothing is seeked, but the 2-second delay still runs.
        pingWebServerAction.player?.seekTo(id)
        delay(2000L)
    }
}
