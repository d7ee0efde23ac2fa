/*
 * Runs a suspending call in the given scope and context, reporting progress through liveState and
 * the outcome through liveSource. Every outcome posts exactly one MessageEvent stamped with
 * System.currentTimeMillis().
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.menu.settings.dto.ResponseMessage

/**
 * The parental code requests of PlayerViewModel: each answer's message (the server's text, or its
 * error) is posted to [liveSource] for the dialog to show.
 */
class ParentCodeRequests {
    @JvmField
    val liveSource = MutableLiveData<MessageEvent>()

    /** Whether a request of the view model is running; the settings screen's refresh spinner follows it. */
    @JvmField
    val liveState = MutableLiveData<LoadingState>()

    fun request(
        scope: CoroutineScope,
        context: CoroutineContext,
        call: suspend () -> ApiResult<ResponseMessage>,
        onSuccess: () -> Unit,
    ) {
        scope.launch(context) {
            // postValue works from any thread. Two posts made before the main thread runs collapse
            // into the last one, so a very fast call may never show the loading state to
            // observers.
            liveState.postValue(LoadingState(true))
            val result = try {
                call()
            } catch (e: Exception) {
                // A thrown exception ends the run with its message, which may be null, and
                // onSuccess does not run.
                liveSource.postValue(MessageEvent(e.message, System.currentTimeMillis()))
                return@launch
            } finally {
                // The finally block clears loading on both paths, before the result is handled.
                liveState.postValue(LoadingState(false))
            }
            // Only SUCCESS runs onSuccess, after its message is posted; any other status posts the
            // error's message, which is null when the result carries no error.
            if (result.status == LoadStatus.SUCCESS) {
                liveSource.postValue(MessageEvent(result.data?.message?.text, System.currentTimeMillis()))
                onSuccess()
            } else {
                liveSource.postValue(MessageEvent(result.error?.message, System.currentTimeMillis()))
            }
        }
    }
}
