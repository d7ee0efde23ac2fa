/*
 * Runs one of two fetch-and-emit blocks, chosen by kind, as a resumable state machine driven by
 * label. On first entry it takes the ApiCallHandler in host.first and runs an ApiCallBlock through
 * its settings. It then emits the value to the collector given as the first invoke argument. Kind
 * 0 emits the google field of the returned BillingProvidersStatus, and every other kind emits the
 * BillingScreenState itself. The collector is kept in receiver while the call is suspended and is
 * cleared before the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * kind and host are copied into every instance that create builds, and completion is the
 * continuation resumed when the block finishes.
 */
class FetchResultSuspend(
    @JvmField val kind: Int,
    completion: Continuation<Any?>?,
    @JvmField val host: DispatchHolder,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the call, 1 after the call suspended, 2 after the emit suspended; any
     * other value reaches the illegal-state branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the collector from create until the emit, so a resumption at label 1 can read it back
     * at the top of invokeSuspend.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Builds a fresh instance bound to the given continuation and collector and starts it with
     * Unit, so each invoke runs its own label sequence.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done: Any = Unit
        val collector = p1 as SuspendAction2?
        val continuation = p2 as Continuation<Any?>?
        return (create(continuation, collector) as FetchResultSuspend).invokeSuspend(done)
    }

    /**
     * The copy starts at label 0 and carries the receiver that invoke passes in as the collector.
     */
    override fun create(completion: Continuation<*>?, receiver: Any?): Continuation<*> {
        val copy = FetchResultSuspend(kind, completion as Continuation<Any?>?, host)
        copy.receiver = receiver
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val done: Any = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val collector = receiver as SuspendAction2?
        when (kind) {
            0 -> {
                // A failed call falls back to the default provider state.
                val status: ProviderState
                when (label) {
                    0 -> {
                        // Rethrows only if the incoming value is a Result failure; on first entry
                        // it is Unit, so this passes.
                        Result<Any?>(outcome).throwOnFailure()
                        status = try {
                            val handler = host.first as ApiCallHandler
                            receiver = collector
                            // label and receiver are set before the call so that a suspended call
                            // re-enters through branch 1 with the collector still available.
                            label = 1
                            outcome = handler.settings.call(ApiCallBlock(handler, null, 0), this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            (outcome as BillingProvidersStatus).google
                        } catch (e: Exception) {
                            ProviderState.DEFAULT
                        }
                    }
                    1 -> {
                        status = try {
                            // Unlike branch 0, this check sits inside the try, so a call that
                            // resumes with a failure also ends as DEFAULT instead of propagating.
                            Result<Any?>(outcome).throwOnFailure()
                            (outcome as BillingProvidersStatus).google
                        } catch (e: Exception) {
                            ProviderState.DEFAULT
                        }
                    }
                    // Resumed after a suspended emit: the only remaining work is to surface a
                    // failure of the emit.
                    2 -> {
                        Result<Any?>(outcome).throwOnFailure()
                        return done
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // label 2 is set before emitting so a suspended emit resumes into branch 2, which
                // no longer needs the collector.
                receiver = null
                label = 2
                // Any return other than the suspended marker means the emit finished without
                // suspending, so the block completes with Unit at once.
                if (collector!!.emit(status, this) !== suspended) {
                    return done
                }
                return suspended
            }
            else -> {
                // A failed call falls back to the default screen state.
                val screenState: BillingScreenState
                when (label) {
                    0 -> {
                        Result<Any?>(outcome).throwOnFailure()
                        screenState = try {
                            val handler = host.first as ApiCallHandler
                            receiver = collector
                            label = 1
                            // The flow matches kind 0, but ApiCallBlock gets 1 and the whole call
                            // result is cast to BillingScreenState rather than read from a field.
                            outcome = handler.settings.call(ApiCallBlock(handler, null, 1), this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            outcome as BillingScreenState
                        } catch (e: Exception) {
                            BillingScreenState.DEFAULT
                        }
                    }
                    1 -> {
                        screenState = try {
                            Result<Any?>(outcome).throwOnFailure()
                            outcome as BillingScreenState
                        } catch (e: Exception) {
                            BillingScreenState.DEFAULT
                        }
                    }
                    2 -> {
                        Result<Any?>(outcome).throwOnFailure()
                        return done
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                receiver = null
                label = 2
                if (collector!!.emit(screenState, this) !== suspended) {
                    return done
                }
                return suspended
            }
        }
    }
}
