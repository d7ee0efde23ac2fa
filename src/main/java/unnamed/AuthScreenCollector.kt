/*
 * Collects the auth emissions while the owner is at least STARTED and draws each one on the
 * sign-in screen through the delegate. repeatOnLifecycle cancels collection when the owner stops
 * and starts it again when it restarts. The boarding check runs before the state is handled.
 * Credential states only refill the form, and failures also add a dialog. Success or skip runs the
 * sign-in side effects in a fixed order that ends with navigation and handling of the activity's
 * intent.
 */
package unnamed

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import tv.evrodor.kartinatv.billing.google.PurchaseAckWorker
import tv.evrodor.kartinatv.main.activity.MainActivity
import tv.evrodor.kartinatv.main.activity.SupportActivity
import tv.evrodor.kartinatv.tv.workers.ImageClearWorker

/**
 * Shows AuthViewModel's `stateStore` on the sign-in screen (FragmentViewDelegate kind 0) while its
 * views are started: a sign-in that is needed or failed shows the credential fields, a failure with
 * the server's message also shows that message in a dialog (kept in the delegate's `state`, which
 * onDestroyView dismisses); a sign-in that succeeded marks the main screen's model "logged_in" and the
 * session signed in, opens the menu in its place (action_global_menuFragment) and replays a link parked
 * before it. An emission that asks for the boarding
 * (AuthViewModel.showBoarding) first shows its pages.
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

    /**
     * A null emission draws nothing: no boarding check and no state branch.
     */
    private fun render(emission: Emission?) {
        // The presenter must be the AuthViewModel, and any other type fails this cast.
        val auth = delegate.presenter as AuthViewModel
        // A first sign-in screen (no session token, boarding not yet shown) starts with the boarding
        // pages (SupportActivity, help_type_boarding); back there returns here. It shows once.
        if (emission?.showBoarding == true && auth.showBoarding) {
            // Both the flag and the pref are cleared before the activity starts, so later
            // emissions skip the boarding, including those after returning from it.
            auth.showBoarding = false
            AppSessionHelper.preferences().edit().putBoolean("show_boarding", false).apply()
            val activity = delegate.fragment.requireActivity()
            activity.startActivity(Intent(activity, SupportActivity::class.java).putExtra("help_type", "help_type_boarding"))
        }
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
                // The model is scoped to the activity, so this is the same instance that the
                // activity's other screens share.
                val model = ViewModelProvider(activity)[PlayerViewModel::class.java]
                model.preferences["logged_in"] = true
                // The new session's work replaces what is queued: purchases are acknowledged and the image cache cleared.
                WorkManager.getInstance(activity).apply {
                    // cancelAllWork cancels every queued WorkManager request of the app, not only
                    // these two kinds, before the new ones are enqueued.
                    cancelAllWork()
                    enqueue(OneTimeWorkRequest.from(PurchaseAckWorker::class.java))
                    enqueue(OneTimeWorkRequest.from(ImageClearWorker::class.java))
                }
                // Then, on the io dispatcher, the signed-in account is loaded (the view model's job after a sign-in).
                model.viewModelScope.launch(model.dispatchers.io) { model.dataSource.refresh() }
                // The refresh was only launched, so it may still be running when these flags are
                // set and the screen changes.
                SessionManager.loggedIn = true
                SessionManager.state.value = true
                NavHostFragment.findNavController(delegate.fragment).navigate(2131362979)
                // Then the activity's intent is handled: as after an authorize restart, the session is
                // read again and a link parked before the sign-in runs.
                ((activity as? MainActivity)?.getUiController() as PlaybackController2?)?.onAuthorizeRestart(true)
            }
            else -> {}
        }
    }
}
