/*
 * Checks whether a backend host answers. check logs the host, suspends on fetch for its check page
 * and compares the body with the expected marker text. fetch bridges OkHttp's asynchronous
 * callback into a cancellable coroutine, so a cancelled caller also cancels the HTTP call.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/** Probes a backend host: `GET {host}/check.html` must answer with the body `StreamBox`. */
class ServerChecker(@JvmField val client: OkHttpClient) {

    /** [baseUrl] when its check page answers `StreamBox`; null for any other answer or a failure. */
    suspend fun check(baseUrl: String): String? {
        Timber.tag("OkHttp").d("check %s", baseUrl)
        return try {
            val content = fetch("$baseUrl/check.html")
            if (content == "StreamBox") baseUrl else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("OkHttp").w(e.toString())
            null
        }
    }

    private suspend fun fetch(url: String): String = suspendCancellableCoroutine { continuation ->
        val call = client.newCall(Request.Builder().url(url).build())
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // use closes the response on every path. A null body reads as an empty string,
                    // which then fails the marker comparison.
                    response.use { it.body?.string().orEmpty() }
                } catch (e: IOException) {
                    continuation.resumeWithException(e)
                    return
                }
                continuation.resume(body)
            }
        })
    }
}
