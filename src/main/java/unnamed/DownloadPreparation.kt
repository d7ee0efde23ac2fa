/*
 * Takes one DownloadHelper through preparation to a queued download. Constructing the object
 * starts the work, and whichever callback then arrives finishes it, releasing the helper in both
 * cases.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import java.io.IOException
import timber.log.Timber
import tv.torrovo.downloads.ContentDownloadService

/**
 * Prepares [helper] for [mediaItem] as soon as it is made; once prepared, the download request
 * (the media item's id, its tracks and [data], the offer as UTF-8 JSON) goes to the app's download
 * service (ContentDownloadService), and the helper is released. A failed preparation is logged.
 */
class DownloadPreparation(
    @JvmField val store: ChannelStore,
    @JvmField val helper: DownloadHelper,
    @JvmField val mediaItem: MediaItem,
    @JvmField val data: ByteArray,
) : DownloadHelper.Callback {
    init {
        // Preparation starts inside the constructor with this object as the callback; the
        // constructor properties are already set at this point.
        helper.prepare(this)
    }

    override fun onPrepared(helper: DownloadHelper) {
        val request = helper.getDownloadRequest(mediaItem.mediaId, data)
        // The request is built before the release, because the helper cannot be queried once it
        // has freed its resources.
        helper.release()
        DownloadService.sendAddDownload(store.context, ContentDownloadService::class.java, request, false)
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        helper.release()
        Timber.e(e, "download of %s not prepared", mediaItem.mediaId)
    }
}
