/*
 * Starts or cancels an offline download for a VOD offer and resolves the address the download
 * fetches. startPlaybackFlow builds a MediaItem whose id comes from the store's keyFor and looks
 * that id up among the store's current downloads. It then either sends a remove request to the
 * download service, or launches resolveMediaUri in the background and saves the position; both
 * branches write through performSuspending. resolveMediaUri picks a content source from the id and
 * resolves its address. For sources not in providers it adds an encrypted download_ticket query
 * parameter, then hands the item and its offer bytes to DownloadPreparation.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Base64

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.offline.DownloadHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

import tv.torrovo.downloads.ContentDownloadService

import androidx.room.util.performSuspending

// The download part of MediaFlowCoroutine.kt (split from it verbatim; the invite and status-bar parts
// stay in pending/). RemoteProgramData is the ChannelStore, the view model's repository its
// ProductViewModel.

/** Asks content source [this] (an entry of the source map) for the stream address of content [id]. */
fun Any.resolve(id: String): String = when (this) {
    is IviService -> resolve(id)
    else -> throw IllegalStateException("content source " + javaClass.name + " has no resolver")
}

/**
 * An existing download whose state is not RadioType is removed. Otherwise the item is resolved for
 * download and its resume position is stored.
 */
suspend fun startPlaybackFlow(
    vodViewModel: IviDetailsViewModel,
    vodId: String,
    selectedIndex: Long?,
    offer: PurchaseDto,
    agent: String?
) {
    // Read with isLive set to false; only the start branch uses the position.
    val contentPosition =
        vodViewModel.getResumePosition(vodId, selectedIndex, isLive = false)
    val service1 = vodViewModel.repository
    val position = contentPosition
    val userAgent = agent
    val webMedia = service1.purchaseSink
    val dataSource = service1.store.repository
    val mediaUri = offer.provider
    val webPlaylist = offer.name
    val mediaPlaylist = offer.link
    // resolveMediaUri later splits this id on "###": field 0 picks the resolver, and field 2 is
    // the value to resolve.
    val cacheInfo = dataSource.keyFor(mediaUri, webPlaylist, mediaPlaylist)
    // The mediaId is the key built above, so the download is found again under it. The offer's
    // link serves as both the URI and the title, and the agent argument is set as the MIME type.
    val playerConfig = MediaItem.Builder()
    playerConfig.setMediaId(cacheInfo)
    playerConfig.setUri(Uri.parse(mediaPlaylist))
    val builder = MediaMetadata.Builder()
    builder.setTitle(mediaPlaylist)
    playerConfig.setMediaMetadata(builder.build())
    playerConfig.setMimeType(userAgent)
    val mediaItem = playerConfig.build()

    val mediaService = service1.store
    val currentDownloads = mediaService.channels
    val contentId = mediaItem.mediaId
    // A download already in a RadioType state is treated like no download and started again.
    val targetUID = currentDownloads[contentId] as Download?
    if (targetUID != null && targetUID.state !is RadioType) {
        val context = mediaService.context
        // Media3 DownloadService remove action, keyed by the request id, started without
        // foreground.
        context.startService(
            Intent(context, ContentDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("content_id", targetUID.request.id)
        )
        // The database step runs right after the service is asked; startService does not wait for
        // the removal.
        val itemIds = ConnectionBlock(7, contentId)
        val donwloadState = (webMedia as PurchaseSinkImpl).database
        performSuspending(donwloadState, false, true, itemIds)
    } else {
        // Runs on the io dispatcher and is not awaited, so the database write below does not wait
        // for download preparation.
        mediaService.converter.launch(mediaService.cacheStore.io) {
            resolveMediaUri(mediaItem, mediaService, offer)
        }
        val itemIds = MyCoroutine(contentId, position)
        val dao = webMedia as PurchaseSinkImpl
        val donwloadState = dao.database
        performSuspending(donwloadState, false, true, DaoConnectionBlock(dao, 23, itemIds))
    }
}

/**
 * Reads the item's id as "source###...###value". For example, "src###x###42" resolves 42 through
 * the source "src", while an id with fewer than three fields returns without downloading.
 */
suspend fun resolveMediaUri(
    videoItem: MediaItem,
    remoteProgramData: ChannelStore,
    offer: PurchaseDto
) {
    val targetUID = videoItem.mediaId
    val sources = remoteProgramData.cache

    // An absent or unknown source falls back to the "mediateka" resolver.
    val source = targetUID.split("###").getOrNull(0)
    val sourceOrFallback = targetUID.split("###").getOrNull(2) ?: return //incorrect format

    // Either a null from resolve or a source map without the fallback entry ends the call here,
    // with no download.
    val resolver = try {
        (source?.let { sources[it] } ?: sources["mediateka"])?.resolve(sourceOrFallback)?.let { Uri.parse(it) }
    } catch (e: Exception) {
        // A resolver failure is reported on the main dispatcher and then handled like a missing
        // link.
        withContext(Dispatchers.Main) {
            remoteProgramData.notifyResolveError()
        }

        null
    } ?: return //no resolver, no link

    // Ticket-free sources keep the resolved URI unchanged.
    val uri = if (remoteProgramData.providers.contains(source)) {
        resolver
    } else {
        // Names come from queryParameterNames, so each appears once, in the order it first
        // appeared. The ticket is always the last parameter.
        val query = resolver.queryParameterNames
        // Each parameter keeps only its first value. params_forward "a,b" becomes
        // "a,b,download_ticket".
        val builder = resolver.buildUpon().clearQuery()
        for (paramName in query) {
            val value = resolver.getQueryParameter(paramName)
            builder.appendQueryParameter(
                paramName,
                if (paramName == "params_forward") "$value,download_ticket" else value
            )
        }
        // The store's cipher is used as it is for every block; doFinal resets it between calls.
        val cipher = remoteProgramData.cipher
        val result = try {
            // 2024-01-01T00:00:00Z in seconds
            val firstDayTS = 1704067200L
            // ClockUtils.now() is divided by 1000, so its value is taken as milliseconds.
            val currentTime = ClockUtils.now() / 1000
            // At or before that moment, System.currentTimeMillis() is sent in place of seconds.
            val timestampSeconds =
                if (currentTime <= firstDayTS) null else currentTime
            // For example: "start:1710000000;path:/v/1.m3u8".
            val content = "start:" +
                    "${timestampSeconds ?: System.currentTimeMillis()};path:${resolver.path}"
            var encrypted = byteArrayOf()
            // the text is encrypted in blocks of at most 117 bytes
            for (offset in content.indices step 117) {
                // Chunks are cut by character count. For example, a 150-character text gives
                // blocks of 117 and 33 characters.
                val chunk = content.substring(offset, minOf(offset + 117, content.length))
                // Each block is encrypted on its own and the ciphertexts are joined in order.
                encrypted += cipher.doFinal(chunk.toByteArray(Charsets.UTF_8))
            }
            // NO_WRAP keeps the ticket on one line so it fits into a single query value.
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (ignored: Exception) {
            // Failures are reported and the download still proceeds, with an empty ticket.
            Timber.e(ignored)
            ""
        }
        // The ticket is appended even when empty, so these sources always carry the parameter.
        builder.appendQueryParameter("download_ticket", result)
        builder.build()
    }

    // The offer travels with the download as UTF-8 JSON bytes.
    val encodedOffer = remoteProgramData.mapper.encodeToString(PurchaseDto.serializer(), offer).encodeToByteArray()

    val mediaItemBuilder = videoItem.buildUpon()
    // The id stays unchanged, so the download remains under the key startPlaybackFlow looked up;
    // only the URI changes.
    mediaItemBuilder.setMediaId(targetUID)
    mediaItemBuilder.setUri(uri)
    val mediaItem = mediaItemBuilder.build()
    val downloadHelper = DownloadHelper.forMediaItem(
        mediaItem,
        DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        remoteProgramData.thumbnails,
        remoteProgramData.config
    )
    DownloadPreparation(remoteProgramData, downloadHelper, mediaItem, encodedOffer)
}

/** Tells of a content source that could not resolve a download's link (the code names no message: it is logged). */
fun ChannelStore.notifyResolveError() {
    // Only logs at warning level; resolveMediaUri calls it on the main dispatcher.
    Timber.w("download link not resolved")
}
