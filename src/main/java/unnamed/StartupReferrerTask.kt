/*
 * Runs two independent startup steps. It stores the messaging token whenever Firebase returns it,
 * without waiting, and then suspends until the install referrer is read. An invite referrer is
 * either kept in the preferences or handed straight to the UI controller as a deep link, depending
 * on whether boarding is still pending. readInstallReferrer turns the callback-based
 * InstallReferrerClient into a single suspend call that resumes at most once.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.main.activity.MainActivity

/**
 * The startup task MainActivity launches on the main dispatcher (the suspend form of
 * CoroutineTask2 case 12): requests the messaging token, then, unless the stored invite code is
 * the empty string, reads the install referrer and hands a referrer starting with "invite" to
 * the controller's deep-link handling on the main dispatcher (CoroutineLambda case 15), or keeps
 * its code for the boarding's hand-off while the boarding is still to come.
 */
object StartupReferrerTask {

    @JvmStatic
    suspend fun run(activity: MainActivity) {
        // The token is stored under "push", as FirebaseService.onNewToken does for a refreshed one.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { token ->
            Injector.get(activity).edit().putString("push", token).apply()
        }
        // A missing (null) code does not match, so the referrer lookup still runs.
        if (Injector.get(activity).getString("invite_referrer_code", null) == "") {
            return
        }
        // A null referrer ends the task and stores nothing.
        val referrer = readInstallReferrer(activity) ?: return
        if (referrer.startsWith("invite")) {
            // While the boarding pages are still to come (the first sign-in screen shows them, as
            // AuthViewModel.showBoarding reads), the code waits for their hand-off, as the invite
            // link task keeps it on the boarding screen (BoardingFragment.handleInviteReferrer).
            val prefs = Injector.get(activity)
            // Takes the second path segment as the code; for example, invite/AB12 gives AB12. With
            // no second segment the code is null and the deep-link path runs.
            val code = Uri.parse(referrer).pathSegments.getOrNull(1)
            // All three must hold: a code exists, show_boarding is true (and counts as true when
            // unset), and no sid_token is stored yet. Otherwise the referrer goes on as a deep
            // link.
            if (code != null && prefs.getBoolean("show_boarding", true) && prefs.getString("sid_token", "").isNullOrEmpty()) {
                prefs.edit().putString("invite_referrer_code", code).apply()
                // Returning here means the code is not also handled as a deep link.
                return
            }
            withContext(Dispatchers.Main) {
                // The referrer becomes the data of an "invite" intent, handled as a deep link.
                (activity.getUiController() as PlaybackController2).handleDeepLink(Intent("invite", Uri.parse(referrer)))
            }
        }
    }

    /** The block MainActivity passes to launch. */
    @JvmStatic
    fun block(activity: MainActivity): suspend CoroutineScope.() -> Unit = { run(activity) }

    /**
     * The install referrer string, or null when the store service is missing, refuses the
     * connection or fails to answer. The connection is closed once answered or cancelled.
     */
    private suspend fun readInstallReferrer(activity: MainActivity): String? =
        suspendCancellableCoroutine { continuation ->
            val client = InstallReferrerClient.newBuilder(activity).build()
            // If the task is cancelled before an answer, the connection is closed here instead of
            // in the callback.
            continuation.invokeOnCancellation { client.endConnection() }
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    var referrer: String? = null
                    // Any other response code leaves referrer null.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            // A RemoteException while reading also leaves referrer null.
                            referrer = client.installReferrer.installReferrer
                        } catch (e: RemoteException) {
                        }
                    }
                    // Closed before resuming, on success and failure alike, since one reading is
                    // all this needs.
                    client.endConnection()
                    // isActive keeps a cancelled continuation from being resumed.
                    if (continuation.isActive) continuation.resume(referrer)
                }

                // Nothing happens on a disconnect; the result comes only from
                // onInstallReferrerSetupFinished.
                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }
}
