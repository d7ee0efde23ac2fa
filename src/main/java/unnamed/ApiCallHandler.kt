/*
 * Sends four requests through ApiService and passes each Response to handle, which turns it into
 * one result. handle first takes the server time from a header. A successful response is wrapped,
 * or treated as an error when the body carries one. A failed response has its error body parsed
 * for a message, a code and details, with headers as the fallback.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Response
import tv.evrodor.kartinatv.account.dto.PurchaseParams as RequestPayload
import tv.evrodor.kartinatv.base.dto.SaleUpStats

/**
 * ApiCallHandler — обёртка над вызовами ApiService.
 * Паттерн для каждого метода:
 *   1. await вызов сервиса
 *   2. читаем заголовки, передаём серверное время
 *   3. если успех → возвращаем тело (или ошибку, пришедшую в теле)
 *   4. если ошибка → парсим ApiErrorPayload из тела, возвращаем errorResult
 */
internal class ApiCallHandler(
    private val service: ApiService,
    private val ads: ApiRequestHandler,
    json: Json
) : ApiCallBase(json) {

    suspend fun performRequest(body: RequestPayload): Any? =
        handle(service.saveGoogleCredentials(body))

    suspend fun performQuery(body: RequestPayload): Any? =
        handle(service.postStoreAccount(body))

    suspend fun sendDoubleSaleEvent(events: List<*>): Any? =
        handle(service.updateItems("https://qa-lb.iptv.example/analytics/events/double-sale", events as List<String>))

    suspend fun sendFreeToPaidEvent(body: SaleUpStats?): Any? =
        handle(service.updateMetadata("https://qa-lb.iptv.example/analytics/events/free_to_paid", body))

    // ─── общая логика ────────────────────────────────────────────────────────

    private suspend fun handle(response: Response<*>): Any? {
        val meta    = response.raw()
        val headers = meta.headers

        // The header must hold a whole number, or toLong throws.
        headers["X-Api-Servertime"]?.let { AppUtils.updateServerTime(it.toLong()) }

        return if (meta.isSuccessful) {
            val body = response.body()
            when {
                // A successful response with no body is wrapped as an empty JSON string.
                body == null -> wrap(JsonPrimitive(""))
                // An error sent inside a successful body becomes an error result, not data.
                body is ApiErrorPayload && body.error != null -> wrapError(body.error)
                else -> wrap(body)
            }
        } else {
            val rawBody = response.errorBody()
            if (rawBody == null) {
                // With no error body at all, Errors.raise is called with a string resource and the
                // method returns null.
                Errors.raise(AppUtils.getString(2132017723))
                null
            } else {
                // Пробуем распарсить JSON-тело ошибки
                var apiError: ApiErrorPayload? = null
                // The nested error's message wins over the top-level message, and any parse
                // failure gives null.
                val parsedMessage = try {
                    apiError = json.decodeFromString(ApiErrorPayload.serializer(), rawBody.string())
                    val error = apiError.error
                    if (error != null) error.message else apiError.message
                } catch (e: Exception) {
                    null
                }

                // For example, unparseable JSON with no error-message header gives the message
                // "Ошибка".
                val message = parsedMessage
                    ?: headers["X-Api-Error-Message"]
                    ?: "Ошибка"

                val statusCode = meta.code
                // A missing or non-numeric error-code header gives a null apiStatus.
                val apiStatus  = headers["X-Api-Error-Code"]?.toIntOrNull()
                // Stays null when the body could not be parsed.
                val inviteLink = apiError?.error?.details

                errorResult(message, statusCode, apiStatus, inviteLink)
            }
        }
    }
}
