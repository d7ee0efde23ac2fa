/*
 * Builds the account-setup request bodies, sends them through api.api, and turns each response
 * into the app's result wrapper in answer. Every response first updates the server clock from
 * X-Api-Servertime. A successful response is wrapped, or becomes an error when it holds an error
 * detail. A failed response becomes an error with message, HTTP code, error code and detail info,
 * or null with a report when it has no body.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import tv.evrodor.kartinatv.setup.account.dto.SetupAccountCodeRequest
import tv.evrodor.kartinatv.setup.account.dto.SetupAccountRequest

/**
 * The repository the account-setup screens' RequestViewModel works through (ProviderHolder kind 5,
 * over the VariantApiCall of variant 4; the "ApiGateway" of ResultMappingCoroutine variant 2). The code names no
 * route for it: the code request posts what its callers build, [SetupAccountCodeRequest]
 * (`POST api/v4/account/setup/code`), and the confirmation the address with the code
 * (`POST api/v4/account/setup`). Answers are handled as VariantApiCall.postPayload does.
 */
class RequestRepository(@JvmField val api: VariantApiCall) {

    /** "requestCode": asks for a code sent to [input], an e-mail address when [isEmail], else a phone. */
    suspend fun requestCode(input: String, isEmail: Boolean): Any? {
        // Exactly one of email and phone is set, chosen by the caller's isEmail.
        val body = if (isEmail) SetupAccountCodeRequest(email = input) else SetupAccountCodeRequest(phone = input)
        return answer(api.api.requestSetupAccountCode(body))
    }

    /** "setupAccount": creates the account for [input] with the [code] that was sent there. */
    suspend fun setupAccount(input: String, isEmail: Boolean, code: String): Any? {
        // The same shape as requestCode, with the code added to the body.
        val body = if (isEmail) SetupAccountRequest(email = input, code = code) else SetupAccountRequest(phone = input, code = code)
        return answer(api.api.setupAccount(body))
    }

    /** The confirmation as the block of a request flow (FlowWrapper kind 7). */
    fun setupAccountBlock(input: String, isEmail: Boolean, code: String): suspend FlowCollector<Any?>.() -> Unit =
        { emit(setupAccount(input, isEmail, code)) }

    private fun answer(resp: Response<*>): Any? {
        // A missing header skips the clock update; a non-numeric value makes toLong throw
        // NumberFormatException. This runs before the status check, so failed responses also set
        // the clock.
        val headerTs = resp.meta.headers.get("X-Api-Servertime")?.toLong()
        if (headerTs != null) AppUtils.setServerTime(headerTs)
        if (resp.meta.ok) {
            val boxed = resp.data
            return when {
                boxed == null -> ApiCallBase.wrap(ApiAnswerFactory.fromText(""))
                // A successful body that is an ApiErrorPayload with a detail is still returned as
                // an error.
                boxed is ApiErrorPayload && boxed.detail != null -> ApiCallBase.errorWith(boxed.detail)
                else -> ApiCallBase.wrap(boxed)
            }
        }
        val errorBody = resp.body
        // With no error body, a fixed string is reported and null is returned, which callers see
        // as distinct from an error result.
        if (errorBody == null) {
            ErrorReporter.report(AppUtils.getString(2132017723))
            return null
        }
        // A body that does not decode as ApiErrorPayload gives null here instead of throwing, and
        // the message then falls back to the headers.
        val payload = try {
            api.json.decodeFromString(ApiErrorPayload.serializer(), errorBody.text())
        } catch (e: Exception) {
            null
        }
        // The message is the detail's message if present, else the payload's message, else the
        // X-Api-Error-Message header, else a fixed fallback text.
        val message = payload?.detail?.message ?: payload?.message ?: resp.meta.headers.get("X-Api-Error-Message") ?: "\u041e\u0448\u0438\u0431\u043a\u0430"
        // A non-numeric X-Api-Error-Code becomes null through toIntOrNull instead of throwing.
        return ApiCallBase.errorWith(message, resp.meta.code, resp.meta.headers.get("X-Api-Error-Code")?.toIntOrNull(), payload?.detail?.info)
    }
}
