/*
 * Small suspend blocks that each carry out one step of the playback controller's navigation when
 * invoked in a coroutine scope. The steps are restoring the session after sign-in, holding the
 * orientation after rotation, and opening deep-link targets: an invite, a VOD title, a TV channel
 * or a radio station. Each block holds its inputs as constructor fields and calls back into the
 * controller. Links that open a tab first put their target as an extra into the activity's intent
 * and then change the bottom navigation's selection, so the screen that opens can read the extra.
 */
package unnamed

import android.content.Intent
import tv.evrodor.kartinatv.tv.fragment.TVFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The controller's coroutines: 1 after entering landscape, holds the landscape orientation when
 * auto-rotate is off; 2 after an authorize restart, reloads the session and replays the link
 * parked in the activity's intent.
 */
class ControllerTask(
    private val kind: Int,
    private val continuation: Continuation<*>?,
    private val controller: PlaybackController2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            // The auto-rotate setting is checked only after the 500 ms wait, not at the moment of
            // the switch.
            delay(500L)
            if (controller.isAutoRotateDisabled()) {
                controller.lockLandscape()
            }
            return
        }
        // Any kind other than 1 takes this path. The session is restored first, so the replayed
        // link runs against the reloaded session.
        controller.sessionController.restoreSession(true, false)
        // The parked link is taken out of the activity's intent; handleDeepLink parks it again
        // while the user is still not authorized.
        val intent = controller.activity.intent
        if (intent.data != null) {
            // The intent is copied before its data is cleared. The copy still carries the link for
            // handleDeepLink, while the activity's own intent no longer does.
            val parked = Intent(intent)
            intent.data = null
            controller.handleDeepLink(parked)
        }
    }
}

/** After a deep-link token was saved: reloads the session, opens the home tab and signs in with the token. */
class SaveTokenAction(
    private val result: Ref.ObjectRef<Any?>,
    private val token: String?,
    private val controller: PlaybackController2,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session is restored before the home tab and the sign-in step run, so both see the
        // reloaded state.
        controller.sessionController.restoreSession(true, false)
        // The token is written into the shared reference, so the code that created this block can
        // read it afterwards.
        result.element = token
        controller.ensureHomeTabSelected()
        // On the sign-in screen this signs in with the token; elsewhere it starts MainActivity anew.
        AuthorizationPollingAction(FragmentHolder(), token, ActivityHolder(controller.activity)).run()
    }
}

/**
 * invite/{code}: the first commit's invite link task (inviteLinkTask): on boarding the code is
 * kept for the referrer hand-off; elsewhere the invite dialog (ShareInviteFragment) opens with the
 * code, whose accept button redeems it and shows the result.
 */
class InviteTask(
    private val controller: PlaybackController2,
    private val intent: Intent,
    private val inviteCode: String,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Builds the invite step for this intent and code and invokes it in the same scope this
        // block runs in.
        inviteLinkTask(controller, intent, inviteCode).invoke(scope)
    }
}

/**
 * vod/{provider}/title/...: "ivi" titles open their details page; other providers open the
 * category page ("title/{category}/{id}") or the content route ("title/{id}").
 */
class VodLinkTask(
    private val provider: String,
    private val controller: PlaybackController2,
    private val segments: List<String>,
    private val query: String,
    private val continuation: Continuation<*>?,
    private val flags: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fifth path segment picks the route, and getOrNull gives null for shorter lists. For
        // example, a fifth segment of "season" or "episode", or no fifth segment at all, takes the
        // content route, while any other fifth segment opens the page link.
        val fifth = segments.getOrNull(4)
        when {
            // "ivi" is checked first, so its links go to details whatever their fifth segment is.
            provider == "ivi" -> controller.openVodDetailsLink(provider, segments)
            fifth != null && fifth != "season" && fifth != "episode" -> controller.openVodPageLink(provider, segments)
            else -> controller.openVodContentLink(provider, query, segments)
        }
    }
}

/** tv/channel/{id}[/gmt/{ts}]: opens the TV tab and parks the channel (and time) for its screen (TvScreenBinder). */
class OpenChannelTask(
    private val controller: PlaybackController2,
    private val channelId: Int,
    private val gmt: Long?,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = controller.activity.intent
        // The extra is set before the tab changes, so a TV screen created by the selection can
        // already read it.
        intent.putExtra("channel_id", channelId)
        // Without a time, any older gmt extra is removed, so an earlier link's time does not carry
        // over to this channel.
        if (gmt != null) {
            intent.putExtra("gmt", gmt)
        } else {
            intent.removeExtra("gmt")
        }
        controller.binding.bottomNav.selectedItemId = 2131362685
        // A TV screen already on show takes the channel now; a new one takes it when its view is made.
        ((TimeConstants.currentFragment(controller.activity) as? TVFragment)?.binding as? TvScreenBinder)?.takeParkedChannel()
    }
}

/** radio/radio/{id}: opens the radio tab and parks the station for its screen. */
class OpenRadioTask(
    private val radioId: Int,
    private val continuation: Continuation<*>?,
    private val controller: PlaybackController2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The extra is put before the tab changes. Unlike the channel link, no screen already on
        // show is told about it.
        controller.activity.intent.putExtra("radio_id", radioId)
        controller.binding.bottomNav.selectedItemId = 2131362457
    }
}
