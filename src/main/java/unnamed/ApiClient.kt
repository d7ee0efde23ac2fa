/*
 * Turns the Retrofit responses of the login-path calls into ApiResult values and lets callers
 * unwrap them off the main thread. Each suspend call awaits its ApiService method and passes the
 * Response to handle, which picks success, an error carried in the body or an HTTP failure.
 * RequestRunner.execute then runs such a call on Dispatchers.IO and either returns the data or
 * throws HttpStatusException.
 */
package unnamed

import java.net.CookieManager
import java.net.CookiePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.Response
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.account.dto.settings.Settings
import tv.evrodor.kartinatv.menu.settings.dto.ResponseMessage

/**
 * The backend client of the login path: the [ApiService] ([authApi]), the cookie store whose
 * `MW_SSID` session cookie the backend's OkHttp client sends, and the calls that open a session.
 * Each call turns its response into an [ApiResult] the way the other API clients do: the body on
 * success, else the server's error from the body `{error{message,details},message}`, then the
 * `X-Api-Error-Message` header, with the code from `X-Api-Error-Code`.
 */
class ApiClient @JvmOverloads constructor(
    @JvmField val authApi: ApiService,
    json: Json,
    @JvmField val cookieManager: CookieManager = CookieManager(null, CookiePolicy.ACCEPT_ALL),
) : ApiCallBase(json) {

    /** Runs the calls of this client off the main thread and unwraps their results. */
    @JvmField
    val requestRunner = RequestRunner()

    /** `POST api/json/v3/login` with the form built by `AppSessionHelper.buildAuthParams`. */
    suspend fun authenticate(params: Map<String, String?>): ApiResult<Account> =
        handle(authApi.requestLogin(params))

    /** `GET api/json/v3/account` with the session cookie already in [cookieManager]. */
    suspend fun createSessionFromCookie(): ApiResult<Account> = handle(authApi.getAccount())

    /** `GET api/json/v3/settings`: the stream settings of the account. */
    suspend fun fetchSettings(): ApiResult<Settings> = handle(authApi.getSettings())

    /** `GET api/json/v3/services`: the content services of the account. */
    suspend fun fetchServices(): ApiResult<List<ChannelEntry>> = handle(authApi.getServices())

    /** `POST api/json/v3/protected` (form protect): checks the parental code. */
    suspend fun checkParentCode(code: Long): ApiResult<ResponseMessage> = handle(authApi.checkProtected(code))

    /** `POST api/json/v3/settings/protected` (form old, new, confirm): replaces the parental code. */
    suspend fun updateParentCode(old: Long, new: Long): ApiResult<ResponseMessage> =
        handle(authApi.changeProtectedSettings(old, new, new))

    /**
     * The order is fixed. A 2xx response with no body fails with its HTTP code. A 2xx body that is
     * an ApiErrorPayload with a non-null error becomes a detail failure, so a 200 can still fail.
     * Any other 2xx response succeeds. A non-2xx response has its error body parsed instead.
     */
    private fun <T> handle(response: Response<T>): ApiResult<T> {
        val raw = response.raw()
        if (response.isSuccessful) {
            val body = response.body() ?: return failure("Empty response", raw.code, null, null)
            if (body is ApiErrorPayload && body.error != null) return detailFailure(body.error)
            return success(body)
        }
        // Filled inside the parse, so the details of a decoded body survive even when the body has
        // no message.
        var payload: ApiErrorPayload? = null
        val parsed = try {
            response.errorBody()?.string()?.let { text ->
                json.decodeFromString(ApiErrorPayload.serializer(), text).also { payload = it }
                    .let { it.error?.message ?: it.message }
            }
        } catch (e: Exception) {
            // A body that is not JSON of that shape falls through to the headers instead of
            // failing the call.
            null
        }
        // Message priority: the body's error.message, then the body's message, then the
        // X-Api-Error-Message header, then a fixed fallback text. A 500 whose body is
        // {"message":"x"} gives "x".
        val message = parsed ?: raw.headers["X-Api-Error-Message"] ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
        return failure(message, raw.code, raw.headers["X-Api-Error-Code"]?.toIntOrNull(), payload?.error?.details)
    }

    /** Runs a call on the IO dispatcher: its data on success, else an [HttpStatusException] with the error's message. */
    class RequestRunner {
        suspend fun <T> execute(call: suspend () -> ApiResult<T>): T {
            val result = withContext(Dispatchers.IO) { call() }
            val error = result.error
            // Success needs both SUCCESS status and non-null data, so success(null) still throws.
            // A failure without an ErrorDetail throws with code 0 and a null message.
            if (result.status == LoadStatus.SUCCESS && result.data != null) return result.data
            throw HttpStatusException(error?.httpCode ?: 0, error?.message)
        }
    }
}
