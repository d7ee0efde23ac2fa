package unnamed

import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.serialization.json.Json

/**
 * The downloads screen's model: every download the app's download index holds (see [MediaRequest]).
 */
class DownloadListViewModel(
    manager: DownloadManager,
    json: Json,
    dispatchers: CacheStore,
) : MediaRequest(manager, json, dispatchers)
