package unnamed

import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import timber.log.Timber
import tv.evrodor.kartinatv.R

/** Turns a failure of a flow into an error result, logged under [label]. */
class ErrorMapper<T>(private val label: String, private val kind: Int) :
    suspend (FlowCollector<ApiResult<T>>, Throwable) -> Unit {
    /** The form the Java callers use; the completion they pass is not kept. */
    constructor(label: String, kind: Int, completion: Continuation<*>?) : this(label, kind)

    override suspend fun invoke(
            collector: FlowCollector<ApiResult<T>>,
            e: Throwable) {
        when (kind) {
            // Kinds 0 to 2 show a localized message. Other kinds show the raw exception message.
            0, 1, 2 -> {
                Timber.d("$label: ${e.message}")
                val resources = AppUtils.getContext().resources
                // SSLHandshakeException is an IOException, so it has to be checked first
                val message = when (e) {
                    is IllegalStateException, is NoContentException -> resources.getString(R.string.no_content)
                    is SSLHandshakeException -> resources.getString(R.string.no_internet_sub)
                    is IOException -> resources.getString(R.string.no_internet)
                    else -> e.message ?: resources.getString(R.string.un_known)
                }
                collector.emit(ApiResult(LoadStatus.ERROR, null, ErrorDetail(message)))
            }
            else -> {
                // The whole exception is logged here, not just its message.
                Timber.d("$label: $e")
                val message = e.message ?: "Unknown error"
                collector.emit(ApiResult(LoadStatus.ERROR, null, ErrorDetail(message)))
            }
        }
    }
}
