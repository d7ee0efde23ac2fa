/*
 * Suspend lambda with two modes, chosen by the constructor and stored in kind. Mode 0 calls toggle
 * on a MediaRequest with the enabled flag. Mode 1 waits one second, then shows a
 * PushEngagementDialogFragment on the HostActivity's fragment manager, with enabled passed under
 * "rationale". create copies the captured fields into a fresh instance bound to the given
 * continuation, and invoke runs that copy. label records whether invokeSuspend is starting (0) or
 * resuming after its single suspension point (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class NotificationsCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    /**
     * 0 for the MediaRequest constructor and 1 for the HostActivity one; every cast of source
     * depends on this value.
     */
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField val enabled: Boolean

    constructor(request: MediaRequest, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        source = request
        this.enabled = enabled
    }

    constructor(enabled: Boolean, activity: HostActivity, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.enabled = enabled
        source = activity
    }

    /**
     * The second argument is the continuation; the first is passed to create, which ignores it.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<Any?>, o) as NotificationsCoroutine).invokeSuspend(Unit)
    }

    override fun create(ca: Continuation<Any?>, x: Any?): Continuation<Any?> {
        return if (kind == 0) {
            NotificationsCoroutine(source as MediaRequest, enabled, ca)
        } else {
            NotificationsCoroutine(enabled, source as HostActivity, ca)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (kind == 0) {
            when (label) {
                0 -> {
                    Result<Any?>(o).throwOnFailure()
                    // Set before the call so that a resume after suspension enters branch 1
                    // instead of repeating the toggle.
                    label = 1
                    if ((source as MediaRequest).toggle(enabled, true, this) === suspended) {
                        return suspended
                    }
                }
                1 -> Result<Any?>(o).throwOnFailure()
                else -> {
                    Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            return Unit
        }
        when (label) {
            0 -> {
                Result<Any?>(o).throwOnFailure()
                label = 1
                // Same label scheme as mode 0: a resume after the one-second delay skips straight
                // to showing the dialog.
                if (KtHelpers.delay(1000L, this) === suspended) {
                    return suspended
                }
            }
            1 -> Result<Any?>(o).throwOnFailure()
            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val lw = PushEngagementDialogFragment()
        val ds = arrayOf(DateRange("rationale", enabled))
        lw.applyArguments(BundleUtils.bundleOf(ds))
        lw.showDialog((source as HostActivity).fragmentManager(), "notifications_engagement")
        return Unit
    }
}
