/*
 * Collects the invite flow only while the owner is at least STARTED: collection restarts each time
 * the owner returns to that state and is cancelled when it drops below. Each emission redraws the
 * screen. The remote texts fill the headings, and the share button is enabled only when the result
 * carries link data. On success the slot counts and link appear; an error result puts its message
 * where the link goes.
 */
package unnamed

import android.text.Html
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts

/**
 * Shows the share repository's invite link (an ApiResult of GET api/v4/sharing/link) on the
 * share-invite screen (FragmentViewDelegate kind 1; kind 4 of the collectors) while its views are
 * started: the screen's texts, the places used and free, and the link, which the share button
 * then hands on; a failure shows the server's message in place of the link.
 */
class InviteFlowCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    private val continuation: Continuation<*>?,
    private val delegate: FragmentViewDelegate,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Every item is cast to an ApiResult, so the flow may carry only those or nulls.
            flow.collect { render(it as ApiResult<*>?) }
        }
    }

    private fun render(result: ApiResult<*>?) {
        val binding = delegate.inviteBinding
        val texts = (RemoteConfigLoader.configFlow.value as ShareInviteTexts).inviteMenuView
        // Flag 0 renders the remote markup in legacy mode. A missing texts block renders empty
        // strings, so no earlier text stays.
        binding.title.text = Html.fromHtml(texts?.title ?: "", 0)
        binding.subtitle.text = Html.fromHtml(texts?.subtitle ?: "", 0)
        binding.message.text = Html.fromHtml(texts?.message ?: "", 0)
        binding.footer.text = Html.fromHtml(texts?.footer ?: "", 0)
        // Without a configured action, the button keeps its current label.
        texts?.primaryAction?.let { binding.shareButton.text = it }
        val link = result?.data as? ShareInviteLink
        binding.shareButton.isEnabled = link != null
        if (link != null) {
            val context = binding.root.context
            binding.usedSlots.text = context.getString(R.string.share_invite_used_slots, link.usedSlots)
            binding.freeSlots.text = context.getString(R.string.share_invite_free_slots, link.availableSlots)
            binding.link.text = link.link
        } else if (result?.status == LoadStatus.ERROR) {
            binding.link.text = result.error?.message
        }
    }
}
