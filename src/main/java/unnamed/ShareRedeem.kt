/*
 * Invite redeeming and sharing as extensions. redeemInvite starts a redemption whose answer
 * CredentialsViewModel.redeem writes into credentialsFlow. shareInvite fetches the invite link and
 * opens the system share chooser. signInWithFriendAccount stores the friend's credentials and
 * opens the sign-in screen. Each coroutine runs in a fragment's or activity's lifecycle scope and
 * ends with that lifecycle.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.main.activity.MainActivity
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment
import dagger.hilt.internal.GeneratedComponentManager
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeemRequest

/**
 * `POST api/v4/sharing/redeem` of the share repository: the invite code with the device's soft id
 * (the tablet tag on devices of 600 dp or more) and the serial the sign-in sends.
 */
suspend fun DashboardRouter.redeem(code: String?): Any? {
    // The system configuration's smallest width is the same in either orientation. For example, a
    // 600 dp device gets the tablet id and a 599 dp device the phone id.
    val softId = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) "androidtablet-yb-006" else "android-yb-006"
    val app = (AppUtils.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return api().postPayload(ShareInviteRedeemRequest(code, softId, app.prefs.get() as String?))
}

/**
 * Redeems the code and puts the answer into credentialsFlow: on success the friend account's login
 * and password, on an error the error's message as title and text. A loading result emits nothing.
 */
suspend fun CredentialsViewModel.redeem(code: String?) {
    // A null result returns early. A non-null answer that is not an ApiResult makes this cast
    // throw.
    val result = authRepository.redeem(code) as ApiResult<*>? ?: return
    when (result.status) {
        LoadStatus.SUCCESS -> credentialsFlow.value = result.data
        // The error's message fills both the title and the text; a null error leaves both null.
        LoadStatus.ERROR -> credentialsFlow.value = ShareInviteRedeem(errorTitle = result.error?.message, errorMessage = result.error?.message)
        else -> Unit
    }
}

/**
 * The accept button of a received invite (ShareInviteFragment INVITE_RECEIVE): the button shows
 * its progress while the dialog's code is redeemed; the answer reaches the dialog's banner through
 * the credentials flow it collects (success or error).
 */
fun ShareInviteFragment.redeemInvite(button: TextView) {
    button.showProgress()
    val code = arguments?.getString("code")
    // Uses the view lifecycle, so the request is cancelled when the dialog's view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch { getSessionToken().redeem(code) }
}

/**
 * The send button of the invite sheet (ShareInviteFragment INVITE_SEND): hands the invite message
 * with the account's link (GET api/v4/sharing/link, kept in the share repository) to the
 * system's share sheet, as the menu's share-invite screen does, and closes the sheet.
 */
fun ShareInviteFragment.shareInvite(activity: FragmentActivity) {
    val router = getActionsStack().dashboardRouter
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { router.api().fetchEpg() } as ApiResult<*>?
        router.inviteLink.value = result
        // Without a link nothing is shared and the sheet stays open.
        val link = (result?.data as? ShareInviteLink)?.link ?: return@launch
        // For example, a message of "Join: %s" with link x gives the shared text "Join: x".
        val message = (RemoteConfigLoader.configFlow.value as ShareInviteTexts).inviteMessage
        // The message holds a %s for the link; without a message the link is shared alone.
        val text = if (message != null && message.contains("%s")) String.format(message, link) else link
        getAnalytics().logEvent("friend_invite_shared", null)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
        dismiss()
    }
}

/**
 * The primary button of a redeemed invite (INVITE_REDEEM_SUCCESS): stores the friend account's
 * login and password and opens the sign-in screen on the home tab, which signs in with them.
 */
fun ShareInviteFragment.signInWithFriendAccount() {
    getSessionToken().saveCredentials()
    val activity = requireActivity() as MainActivity
    // The controller is read before dismiss, because the launched block runs after the dialog is
    // gone.
    val controller = activity.uiController
    dismiss()
    // Launched on the activity's scope rather than the dialog's, so it keeps running after the
    // dismiss above.
    activity.lifecycleScope.launch {
        // Suspends until the home tab is selected, so the navigation below runs on that tab's
        // controller.
        controller.ensureHomeTabSelected()
        val bundle = Bundle()
        bundle.putBoolean("open_external_auth", true)
        controller.streamSource?.value?.navigate(2131362257, bundle, null)
    }
}
