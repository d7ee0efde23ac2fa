/*
 * Reads the stored login from shared preferences, turns it into a numeric loginId and passes it
 * with task, detail, timeout and extraParams to service.report. invoke builds a fresh instance
 * bound to the given continuation and starts it, so each call has its own label. invokeSuspend is
 * a two-state machine: label 0 reads the preference and makes the call, and label 1 only checks
 * and hands back the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.content.SharedPreferences

class LoginIdCoroutine(
    completion: Continuation<Any?>?,
    @JvmField val service: ShotStatsClient,
    @JvmField val task: String?,
    @JvmField val detail: String?,
    @JvmField val timeout: Long,
    @JvmField val extraParams: String?
) : CoroutineLambda(1, completion), OneArgFunction {
    @JvmField var label: Int = 0

    override fun invoke(o: Any?): Any? {
        return LoginIdCoroutine(o as Continuation<Any?>, service, task, detail, timeout, extraParams).invokeSuspend(Unit)
    }

    /**
     * Label 1 returns the report result delivered on resume.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> Result<Any?>(o).throwOnFailure()
            1 -> {
                Result<Any?>(o).throwOnFailure()
                return o
            }
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val preferences = Injector.preferences.get(AppUtils.appContext()) as SharedPreferences
        val defaultValue = ""
        val string = preferences.getString("login", defaultValue)
        // A missing or non-numeric stored login turns into loginId 0 rather than failing.
        val s = string ?: defaultValue
        @Suppress("UNUSED_VARIABLE")
        val bytes = ByteTables.table
        // Example: a stored "42" gives loginId 42, while "abc" makes toLong throw
        // NumberFormatException and gives 0.
        val loginId = try {
            s.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        // label is set before the call, so a resume returns the result through label 1.
        label = 1
        val result = service.report(task, loginId, detail, timeout, extraParams, this)
        // The suspension marker is passed straight up so the caller suspends until report resumes
        // this object.
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return result
    }
}
