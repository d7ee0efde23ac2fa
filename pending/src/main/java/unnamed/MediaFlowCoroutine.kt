package unnamed

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.offline.DownloadHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.torrovo.downloads.ContentDownloadService
import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment

import androidx.room.util.performSuspending
/**
 * Emits exactly one Result. Success needs both SUCCESS status and non-null data. Otherwise the
 * presenter and its error must be non-null, or this throws.
 */
suspend fun inviteRedeemFlow(
    collector: FlowCollector<Result<Authentication>>,
    viewHolderModel: ViewHolderModel,
    email: String,
    referrer: String,
    adFlowData: AdFlowData
) {
    val presenter = ApiCalls.execute(
        inviteRedeemFlowPresenter(null, viewHolderModel, email, referrer, adFlowData)
    )

    if (presenter?.status == LoadStatus.SUCCESS && presenter.data != null)
        collector.emit(Result(LoadStatus.SUCCESS, presenter.data, null))
    else {
        presenter!!
        collector.emit(Result(LoadStatus.ERROR, null, presenter.error!!))
    }
}

/**
 * An existing download whose state is not RadioType is removed. Otherwise the item is resolved for
 * download and its resume position is stored.
 */
suspend fun startPlaybackFlow(
    vodViewModel: VodPlayerViewModel,
    vodId: String,
    selectedIndex: Long?,
    offer: PurchaseDto,
    agent: String
) {
    val contentPosition =
        vodViewModel.getResumePosition(vodId, selectedIndex, isLive = false)
    val service1 = vodViewModel.repository
    val position = contentPosition
    val userAgent = agent
    val webMedia = service1.purchaseSink
    val dataSource = service1.repository3
    val mediaUri = offer.provider
    val webPlaylist = offer.name
    val mediaPlaylist = offer.link
    // resolveMediaUri later splits this id on "###": field 0 picks the resolver, and field 2 is
    // the value to resolve.
    val cacheInfo = dataSource.buildId(mediaUri, webPlaylist, mediaPlaylist)
    val playerConfig = MediaItem.Builder()
    playerConfig.setMediaId(cacheInfo)
    playerConfig.setUri(Uri.parse(mediaPlaylist))
    val builder = MediaMetadata.Builder()
    builder.setTitle(mediaPlaylist)
    playerConfig.setMediaMetadata(builder.build())
    playerConfig.setMimeType(userAgent)
    val mediaItem = playerConfig.build()

    val mediaService = service1.remoteProgramData
    val currentDownloads = mediaService.downloads
    val contentId = mediaItem.mediaId
    val targetUID = currentDownloads[contentId] as DownloadEntry?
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
        val itemIds = ConnectionBlock(7, contentId)
        val donwloadState = (webMedia as PurchaseSinkImpl).database
        performSuspending(donwloadState, false, true, itemIds)
    } else {
        // Runs on the io dispatcher and is not awaited, so the database write below does not wait
        // for download preparation.
        mediaService.scope.launch(mediaService.dispatchers.io) {
            resolveMediaUri(mediaItem, mediaService, offer)
        }
        val itemIds = MyCoroutine(contentId, position)
        val dao = webMedia as PurchaseSinkImpl
        val donwloadState = dao.database
        performSuspending(donwloadState, false, true, DaoConnectionBlock(dao, 23, itemIds))
    }
}

suspend fun resolveMediaUri(
    videoItem: MediaItem,
    remoteProgramData: RemoteProgramData,
    offer: PurchaseDto
) {
    val targetUID = videoItem.mediaId
    val sources = remoteProgramData.resolvers

    // An absent or unknown source falls back to the "mediateka" resolver.
    val source = targetUID.split("###").getOrNull(0)
    val sourceOrFallback = targetUID.split("###").getOrNull(2) ?: return //incorrect format

    val resolver = try {
        (source?.let { sources[it] } ?: sources["mediateka"])?.resolve(sourceOrFallback)?.let { Uri.parse(it) }
    } catch (e: Exception) {
        // A resolver failure is reported on the main dispatcher and then handled like a missing
        // link.
        withContext(remoteProgramData.dispatchers.main) {
            remoteProgramData.notifyResolveError()
        }

        null
    } ?: return //no resolver, no link

    // Ticket-free sources keep the resolved URI unchanged.
    val uri = if (remoteProgramData.ticketFreeSources.contains(source)) {
        resolver
    } else {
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
        val cipher = remoteProgramData.cipher
        val result = try {
            // 2024-01-01T00:00:00Z in seconds
            val firstDayTS = 1704067200L
            val currentTime = ClockUtils.now() / 1000
            // At or before that moment, System.currentTimeMillis() is sent in place of seconds.
            val timestampSeconds =
                if (currentTime <= firstDayTS) null else currentTime.toLong()
            // For example: "start:1710000000;path:/v/1.m3u8".
            val content = "start:" +
                    "${timestampSeconds ?: System.currentTimeMillis()};path:${resolver.path}"
            var encrypted = byteArrayOf()
            // the text is encrypted in blocks of at most 117 bytes
            for (offset in content.indices step 117) {
                val chunk = content.substring(offset, minOf(offset + 117, content.length))
                // Each block is encrypted on its own and the ciphertexts are joined in order.
                encrypted += cipher.doFinal(chunk.toByteArray(Charsets.UTF_8))
            }
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (ignored: Exception) {
            // Failures are reported and the download still proceeds, with an empty ticket.
            AppUtils2.reportFailure()
            ""
        }
        builder.appendQueryParameter("download_ticket", result)
        builder.build()
    }

    // The offer travels with the download as UTF-8 JSON bytes.
    val encodedOffer = remoteProgramData.json.encodeToString(PurchaseDto.serializer(), offer).encodeToByteArray()

    val mediaItemBuilder = videoItem.buildUpon()
    mediaItemBuilder.setMediaId(targetUID)
    mediaItemBuilder.setUri(uri)
    val mediaItem = mediaItemBuilder.build()
    val downloadHelper = DownloadHelper.forMediaItem(
        mediaItem,
        DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
        remoteProgramData.renderersFactory,
        remoteProgramData.dataSourceFactory
    )
    DownloadPreparation(remoteProgramData, downloadHelper, mediaItem, encodedOffer)
}

suspend fun animateStatusBar(
    controller: StatusBarController,
    panel: TopPanel
) {
    val binding = panel.binding
    val fragment = controller.fragment
    delay(100L)
    val container = binding.container
    // With height 200 and topOffset 50, any y above -150 counts as visible.
    val visible = container.y.toInt() > -container.height + controller.topOffset
    val set = AnimatorSet()
    set.duration = 400L
    set.interpolator = DecelerateInterpolator()
    val animator = ValueAnimator()
    // A visible panel fades the status bar to transparent. A hidden one fades it to dark grey,
    // with alpha from overlayAlpha.
    animator.setIntValues(
        fragment.activity?.window?.statusBarColor ?: 0,
        if (visible) 0 else Color.argb(controller.overlayAlpha(panel), 12, 12, 12)
    )
    animator.setEvaluator(ArgbEvaluator())
    animator.addUpdateListener(ColorUpdateListener(4, controller))
    val backgroundAnimator = ValueAnimator()
    val background = binding.container.background
    backgroundAnimator.setIntValues(
        (background as? ColorDrawable)?.color ?: 0,
        if (visible) Color.argb(controller.overlayAlpha(panel), 12, 12, 12) else 0
    )
    backgroundAnimator.setEvaluator(ArgbEvaluator())
    backgroundAnimator.addUpdateListener(ColorUpdateListener(5, panel))
    // Only one animator plays. The side that does not animate is set immediately.
    if (visible) {
        fragment.activity?.window?.statusBarColor =
            if (fragment !is ContentFragment || StatusBarController.excludedScreens.contains(fragment.javaClass))
                StatusBarController.defaultStatusBarColor
            else 0
        set.play(backgroundAnimator)
    } else {
        binding.container.setBackgroundColor(0)
        set.play(animator)
    }
    set.start()
    // Suspends until the set finishes. Listeners are then dropped so the animators stop
    // referencing controller and panel.
    set.awaitEnd()
    set.removeAllListeners()
    animator.removeAllUpdateListeners()
    backgroundAnimator.removeAllUpdateListeners()
}

suspend fun CoroutineScope.collectInvites(
    flow: Flow<Any?>,
    fragment: ShareInviteFragment,
    view: View,
    state: InviteState
) {
    flow.collect(InviteCollector(this, fragment, view, state))
}

suspend fun LifecycleOwner.collectInvitesOnStart(
    flow: Flow<Any?>,
    fragment: ShareInviteFragment,
    view: View,
    state: InviteState
) {
    // Collection starts on every STARTED and is cancelled below it.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectInvites(flow, fragment, view, state)
    }
}
