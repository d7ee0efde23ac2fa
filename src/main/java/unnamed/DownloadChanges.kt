/*
 * Turns DownloadManager listener callbacks into a Flow. Changes and removals both arrive as the
 * affected Download, so a collector gets both through one stream.
 */
package unnamed

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The download manager's changes as a cold flow: each collector registers its own listener, which
 * sends every changed or removed download; the listener is removed when the collection ends.
 */
fun downloadChanges(manager: DownloadManager): Flow<Download> = callbackFlow {
    val listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // trySend does not suspend, which a listener callback cannot do; it only queues the
            // value for the collector.
            trySend(download)
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            trySend(download)
        }
    }
    manager.addListener(listener)
    // awaitClose keeps the producer running until the collector cancels, then unregisters this
    // listener so the manager keeps no reference to it.
    awaitClose { manager.removeListener(listener) }
}
