package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Shows AuthViewModel's `stateStore` on the sign-in screen (FragmentViewDelegate kind 0) while its
 * views are started: a sign-in that is needed or failed shows the credential fields, a failure with
 * the server's message also shows that message in a dialog (kept in the delegate's `state`, which
 * onDestroyView dismisses); a sign-in that succeeded marks the main screen's model "logged_in" and
 * leaves the screen.
 */
class AuthScreenCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    private val delegate: FragmentViewDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { render(it as Emission?) }
        }
    }

    private fun render(emission: Emission?) {
        when (val state = emission?.state) {
            is AuthRequired -> delegate.showCredentialsForm(state.login, state.password)
            is AuthFailed -> {
                delegate.showCredentialsForm(state.login, state.password)
                val message = state.message
                if (message != null) {
                    (delegate.state as AlertDialog?)?.dismiss()
                    delegate.state = AlertDialog.Builder(delegate.fragment.requireActivity())
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
            }
            is AuthSuccess, is AuthSkipped -> {
                val activity = delegate.fragment.requireActivity()
                ViewModelProvider(activity)[PlayerViewModel::class.java].preferences["logged_in"] = true
                NavHostFragment.findNavController(delegate.fragment).popBackStack()
            }
            else -> {}
        }
    }
}
