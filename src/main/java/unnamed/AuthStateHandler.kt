/*
 * Implements two steps of an authentication flow as one collector lambda, with caseIndex choosing
 * the step. Case 0 turns a PendingAction into a flow of call results and emits all of them. The
 * other case turns a single CallResult into a single auth state and emits it. Both steps read the
 * current AuthValue from store.state and use a default AuthValue when it is null. The second step
 * clears the stored sid_token preference on a success that carries credentials, and on any failure
 * other than a cancelled login.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.account.dto.Account

class AuthStateHandler(
    continuation: Continuation<*>?,
    @JvmField val store: AuthViewModel,
    @JvmField val caseIndex: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * p1 is the collector and p2 the action or result. Each call runs on its own; nothing is kept
     * between calls.
     */
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Any?) {
        val collector = p1
        when (caseIndex) {
            0 -> {
                        val action = p2 as PendingAction?

                        val authValue = (store.state.value as AuthValue?) ?: AuthValue()
                        val loginLength = authValue.login.length
                        // callback is true only when both login and password are non-empty.
                        val callback = loginLength > 0 && authValue.password.length > 0

                        // Login and password count only when autoAuth is on; otherwise a non-empty
                        // token is required. For example, with autoAuth off, login and password
                        // set and an empty token, the result is false, so a LoginAction fails with
                        // IllegalArgumentException.
                        val isAuthenticated = if (store.autoAuth && callback) true else authValue.token.length > 0

                        val authClientActionResult: Flow<Any?> = when {
                            action is LoginAction -> {
                                if (isAuthenticated) {
                                    val api = store.repository
                                    val call = LoginCall(authValue, api)
                                    // LoginCall runs on the repository's io dispatcher, and any
                                    // exception it throws is emitted as a CallFailure instead of
                                    // ending the flow.
                                    flow { call(this) }.flowOn(api.settings.io).catch { emit(CallFailure(it)) }
                                } else {
                                    flowOf(CallFailure(IllegalArgumentException()))
                                }
                            }
                            action is CancelAction -> {
                                // Cancellation is reported as a failure carrying
                                // LoginCancelledError, which the other step turns into
                                // AuthRequired.
                                flowOf(CallFailure(LoginCancelledError()))
                            }
                            action is RestoreAction -> {
                                if (isAuthenticated) {
                                    flowOf(CallEmpty)
                                } else {
                                    flowOf(CallFailure(IllegalArgumentException()))
                                }
                            }
                            else -> {
                                Checks.noWhenBranchMatched()
                            }
                        }

                        collector.emitAll(authClientActionResult)
            }
            else -> {
                        val result = p2 as CallResult?

                        val authValue = (store.state.value as AuthValue?) ?: AuthValue()
                        val password = authValue.password
                        val login = authValue.login
                        val next: Any?
                        if (result is CallSuccess) {
                            // The stored sid_token is removed only when the success came with a
                            // non-empty login and password.
                            if (login.length > 0 && password.length > 0) {
                                val editor = Injector.DEFAULT.get(AppUtils.getContext()).edit()
                                editor.remove("sid_token")
                                editor.apply()
                            }
                            next = AuthSuccess(result.data as Account?)
                        } else if (result is CallEmpty) {
                            next = AuthSkipped(authValue.remember)
                        } else {
                            if (result !is CallFailure) {
                                Checks.noWhenBranchMatched()
                            }
                            val error = result.error
                            if (error is LoginCancelledError) {
                                // A cancelled login keeps the entered login and password and
                                // leaves sid_token in place.
                                next = AuthRequired(login, password)
                            } else {
                                val editor = Injector.DEFAULT.get(AppUtils.getContext()).edit()
                                editor.remove("sid_token")
                                editor.apply()
                                next = AuthFailed(error?.message, login, password)
                            }
                        }

                        collector.emit(next)
            }
        }
    }
}
