@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * caseIndex 0 turns a pending action into a flow of call results and emits all of it into the
 * collector. caseIndex 1 turns a CallResult into an auth state and emits that single value.
 */
class AuthStateHandler(
    continuation: Continuation?,
    @JvmField val store: AuthStore,
    @JvmField val caseIndex: Int
) : SuspendLambda(3, continuation), Function3 {

    @JvmField
    var label = 0

    @JvmField
    var state: SuspendAction2? = null

    @JvmField
    var pending: Any? = null

    /**
     * p1 is the collector and p2 the action or result. Each call runs in a fresh handler starting
     * at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val collector = p1 as SuspendAction2?
        val continuation = p3 as Continuation?
        when (caseIndex) {
            0 -> {
                val handler = AuthStateHandler(continuation, store, 0)
                handler.state = collector
                handler.pending = p2
                return handler.invokeSuspend(unit)
            }
            else -> {
                val handler = AuthStateHandler(continuation, store, 1)
                handler.state = collector
                handler.pending = p2
                return handler.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = Unit

        when (caseIndex) {
            0 -> {
                val collector = state
                val pendingValue = pending
                when (label) {
                    0 -> {
                        if (obj is Result.Failure) throw obj.exception
                        val action = pendingValue as PendingAction?

                        val authValue = (store.state.value as AuthValue?) ?: AuthValue(null, null, null, false, 31)
                        val loginLength = authValue.login.length
                        val callback = loginLength > 0 && authValue.password.length > 0

                        // With autoLogin on, non-empty login and password are enough. Otherwise
                        // only a non-empty token counts as authenticated.
                        val isAuthenticated = if (store.autoLogin && callback) true else authValue.token.length > 0

                        val authClientActionResult: Flow = when {
                            action is LoginAction -> {
                                if (isAuthenticated) {
                                    val api = store.api
                                    val call = LoginCall(authValue, api, null)
                                    FlowResults.wrap(Flows.flowOn(AuthClientActionResult(7, call), api.dispatchers.io))
                                } else {
                                    // A login without usable credentials fails with
                                    // IllegalArgumentException without calling the api.
                                    AuthClientActionResult(5, CallFailure(IllegalArgumentException()))
                                }
                            }
                            action is CancelAction -> {
                                AuthClientActionResult(5, CallFailure(LoginCancelledError()))
                            }
                            action is RestoreAction -> {
                                if (isAuthenticated) {
                                    AuthClientActionResult(5, CallEmpty.INSTANCE)
                                } else {
                                    AuthClientActionResult(5, CallFailure(IllegalArgumentException()))
                                }
                            }
                            else -> {
                                Checks.noWhenBranchMatched()
                                return null
                            }
                        }

                        // The fields are cleared before suspending so the handler does not keep
                        // the collector and action alive during emitAll.
                        this.state = null
                        this.pending = null
                        label = 1

                        if (this.emitAll(authClientActionResult, collector) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> if (obj is Result.Failure) throw obj.exception
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                val collector = state
                val pendingValue = pending
                when (label) {
                    0 -> {
                        if (obj is Result.Failure) throw obj.exception
                        val result = pendingValue as CallResult?

                        val authValue = (store.state.value as AuthValue?) ?: AuthValue(null, null, null, false, 31)
                        val password = authValue.password
                        val login = authValue.login
                        val next: Any?
                        if (result is CallSuccess) {
                            // A success reached with login and password removes the stored
                            // "sid_token". apply() writes in the background.
                            if (login.length > 0 && password.length > 0) {
                                val editor = (Preferences.settings.get(App.context()) as SharedPreferences).edit()
                                editor.remove("sid_token")
                                editor.apply()
                            }
                            next = AuthSuccess(result.data as Account?)
                        } else if (result is CallEmpty) {
                            next = AuthSkipped(authValue.remember)
                        } else {
                            if (result !is CallFailure) {
                                Checks.noWhenBranchMatched()
                                return null
                            }
                            val error = result.error
                            // A cancelled login goes back to AuthRequired and keeps the
                            // credentials. Any other failure also drops "sid_token".
                            if (error is LoginCancelledError) {
                                next = AuthRequired(login, password)
                            } else {
                                val editor = (Preferences.settings.get(App.context()) as SharedPreferences).edit()
                                editor.remove("sid_token")
                                editor.apply()
                                next = AuthFailed(error?.message, login, password)
                            }
                        }

                        this.state = null
                        this.pending = null
                        label = 1

                        // A FailedCollector rethrows its stored error instead of receiving the
                        // emit.
                        if (collector is FailedCollector) {
                            throw collector.error
                        }
                        var emitted = collector!!.emit(next, this)
                        if (emitted !== COROUTINE_SUSPENDED) {
                            emitted = unit
                        }
                        // Only COROUTINE_SUSPENDED leads to suspension. Any other emit result is
                        // reduced to Unit.
                        if ((if (emitted !== COROUTINE_SUSPENDED) unit else emitted) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> if (obj is Result.Failure) throw obj.exception
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
