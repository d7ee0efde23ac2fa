/*
 * A suspend function object. Each time the owner reaches STARTED, it collects the flow and handles
 * every non-null code-request result: it reads the login field, stops the submit button's
 * progress, and then either navigates to the code screen or shows an error event.
 * repeatOnLifecycle cancels the collection when the owner stops and starts it again on the next
 * start.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.github.razir.progressbutton.hideProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment

/**
 * The request screen's collector of RequestViewModel.loadingState (the pending CoroutineTask3
 * kind 14 and CoroutineAction case 8), while the view is started: a sent code (request id and
 * expiry) opens the code screen with "input" and "is_email", popping the request screen; otherwise
 * the server's message shows under the e-mail or phone error event.
 */
class RequestCodeStateCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    continuation: Continuation<*>?,
    private val fragment: RequestCodeSetupAccountFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the owner is destroyed, so invoke does not return while
        // the view lives. Each restart collects the flow afresh, so a flow that replays its latest
        // value delivers it again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                val response = value as CodeRequestResult? ?: return@collect
                // The field is read when the result arrives, not when the request was sent, so an
                // edit in between changes the input and the e-mail choice.
                val input = fragment.binding4.loginInput.text.toString()
                // Input containing "@" counts as an e-mail address.
                val isEmail = input.contains("@")
                // Progress is stopped before either branch, so the button is usable again after an
                // error.
                fragment.binding4.submitButton.hideProgress(2132017620)
                // Success needs both requestId and expiresAt; if either is null, the result counts
                // as a failure and its message is shown.
                if (response.requestId != null && response.expiresAt != null) {
                    // Popping up to and including setupAccountFragment removes the request screen,
                    // so going back from the code screen skips it.
                    val options = NavOptions.Builder().setPopUpTo(R.id.setupAccountFragment, true).build()
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_setupAccountFragment_to_setupAccountCodeFragment,
                        bundleOf("is_email" to isEmail, "input" to input), options)
                } else {
                    val event = if (isEmail) "REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR" else "REQUEST_CODE_SETUP_ACCOUNT_PHONE_ERROR"
                    SetupAccountSignIn.showError(fragment.requireActivity(), event, response.message)
                }
            }
        }
    }
}
