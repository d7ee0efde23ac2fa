/*
 * Two share requests on DashboardRouter. fetchFlow turns the link answer into an InviteCounter and
 * pushes it both into the router's progress and to its own collector. fetchShareStatus maps the
 * status answer onto a ShareStatus stored in channel. Both treat a missing or wrongly typed answer
 * as no new data.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.evrodor.kartinatv.share.invite.dto.ShareFriendStatus
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink

/**
 * The invite counter of GENERAL, VIP and DEVELOPER accounts: the account's places
 * (`GET api/v4/sharing/link`: its free places and the used ones, so the limit is both together),
 * emitted into [DashboardRouter.progress], which the main screen collects for a bare invite link.
 * A failed request emits nothing.
 */
fun DashboardRouter.fetchFlow(): Flow<InviteCounter> = flow {
    val link = (api().fetchEpg() as ApiResult<*>?)?.data as? ShareInviteLink ?: return@flow
    // The limit adds both counts: 3 free and 2 used places give InviteCounter(5, 2).
    val counter = InviteCounter(link.availableSlots + link.usedSlots, link.usedSlots)
    progress.emit(counter)
    emit(counter)
}

/**
 * The share status of FREE accounts (`GET api/v4/sharing/status`): its invitation status, by name,
 * becomes [ShareStatus.inviteStatus] (an unknown one the default, NOT_REQUIRED) and the status is
 * set into [DashboardRouter.channel], which the main screen prompts on. A failed request leaves the
 * current status.
 */
suspend fun DashboardRouter.fetchShareStatus(): ShareStatus {
    val answer = (api().fetchGenres() as ApiResult<*>?)?.data as? ShareFriendStatus ?: return channel.value as ShareStatus
    // Names match ignoring case, so an answer in lower case still finds its upper-case entry.
    val invite = RegistrationStatus.entries.firstOrNull { it.name.equals(answer.inviteStatus, ignoreCase = true) }
    val status = ShareStatus(AuthStatus.NOT_REQUIRED, invite ?: RegistrationStatus.NOT_REQUIRED, false)
    channel.value = status
    return status
}
