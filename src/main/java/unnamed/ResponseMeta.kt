package unnamed

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The status part of a Retrofit response as the API clients read it: the headers, whether the call
 * succeeded (2xx) and the HTTP status code.
 */
class ResponseMeta(
    @JvmField val headers: Headers,
    @JvmField val ok: Boolean,
    @JvmField val code: Int,
)

/** The status part of this response. */
val Response<*>.meta: ResponseMeta
    get() = ResponseMeta(headers(), isSuccessful, code())

/**
 * The decoded body of a successful response, untyped: the clients test it for an [ApiErrorPayload]
 * before they hand it on, whatever type the route declares.
 */
val Response<*>.data: Any?
    get() = body()

/** The raw body of a failed response (its error body). */
val Response<*>.body: ResponseBody?
    get() = errorBody()

/** The whole body as text. */
fun ResponseBody.text(): String = string()
