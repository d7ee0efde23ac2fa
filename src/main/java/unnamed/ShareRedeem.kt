package unnamed

import android.content.res.Resources
import dagger.hilt.internal.GeneratedComponentManager
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeemRequest

/**
 * `POST api/v4/sharing/redeem` of the share repository: the invite code with the device's soft id
 * (the tablet tag on devices of 600 dp or more) and the serial the sign-in sends.
 */
suspend fun DashboardRouter.redeem(code: String?): Any? {
    val softId = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) "androidtablet-yb-006" else "android-yb-006"
    val app = (AppUtils.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return api().postPayload(ShareInviteRedeemRequest(code, softId, app.prefs.get() as String?))
}

/**
 * Redeems the code and puts the answer into credentialsFlow: on success the friend account's login
 * and password, on an error the error's message as title and text. A loading result emits nothing.
 */
suspend fun CredentialsViewModel.redeem(code: String?) {
    val result = authRepository.redeem(code) as ApiResult<*>? ?: return
    when (result.status) {
        LoadStatus.SUCCESS -> credentialsFlow.value = result.data
        LoadStatus.ERROR -> credentialsFlow.value = ShareInviteRedeem(errorTitle = result.error?.message, errorMessage = result.error?.message)
        else -> Unit
    }
}
