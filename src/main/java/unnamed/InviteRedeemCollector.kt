package unnamed

import android.view.View
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem

/**
 * One collector type serves four bodies. owner, downstream and action hold different types per
 * case and j casts them by caseIndex, so each constructor must fix the case that matches its
 * argument types.
 */
class InviteRedeemCollector : FlowCollector<Any?> {
    // Selects which of the merged collector bodies this instance runs.
    @JvmField
    val caseIndex: Int

    @JvmField
    val owner: Any?

    @JvmField
    val downstream: Any?

    @JvmField
    val action: Any?

    constructor(ib: CoroutineScope?, t: ShareInviteFragment, s: View, u: Button) {
        caseIndex = 2
        this.owner = t
        this.downstream = s
        this.action = u
    }

    override suspend fun emit(u: Any?) {
        when (caseIndex) {
            2 -> {
                val fragment = owner as ShareInviteFragment
                val button = action as Button
                val view = downstream as View
                val state = u as ShareInviteRedeem?
                if (state != null) {
                    // The success banner needs both login and password to be non-null. In both
                    // banner paths, the dialog must be a BottomSheetDialog or the cast throws.
                    if (state.login != null && state.password != null) {
                        fragment.bindBanner(view, button, "INVITE_REDEEM_SUCCESS", null, null)
                        val dialog = fragment.dialog
                        (dialog as BottomSheetDialog).behavior.state = 3
                    } else {
                        val d = state.errorMessage
                        if (d != null) {
                            fragment.bindBanner(view, button, "INVITE_REDEEM_ERROR_GENERAL", state.errorTitle, d)
                            val dialog = fragment.dialog
                            (dialog as BottomSheetDialog).behavior.state = 3
                        }
                    }
                }
                return
            }

            // The other bodies wait in pending/ (InviteRedeemCollectorRest.kt).
            else -> throw IllegalStateException("InviteRedeemCollector case $caseIndex is not in the build")
        }
    }
}
