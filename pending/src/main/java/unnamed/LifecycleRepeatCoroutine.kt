/*
 * Starts a lifecycle-gated collection from a coroutine scope: invoke receives the scope and a
 * continuation, makes a fresh copy through create and runs its invokeSuspend with Unit. That run
 * wraps presenter and screen in a CollectBlock tagged with the variant. It passes that block, with
 * the owner and the STARTED state, to NavigationUtils.repeatOnState and suspends until that call
 * completes. The seven branches of each method differ only in the tag passed on, so the variant
 * changes what the collect block receives, not how this class runs. label is the only state that
 * changes, going from 0 to 1 when the call is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda


import androidx.lifecycle.Lifecycle
// Runs a collect block while the lifecycle is at least STARTED; [variant] is passed on to the block.
class LifecycleRepeatCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started; 1 means waiting on repeatOnState.
     */
    @JvmField var label: Int = 0
    /**
     * Handed to CollectBlock as its last argument; create stores any value outside 0 to 5 as 6.
     */
    @JvmField val variant: Int
    /**
     * Its lifecycle gates the collect block; it is passed to repeatOnState as is, null included.
     */
    @JvmField val owner: LifecycleHolder?
    @JvmField val presenter: StartDetailsPresenter?
    @JvmField val screen: DetailsScreen?

    constructor(owner: LifecycleHolder?, presenter: StartDetailsPresenter?, continuation: Continuation<Any?>?, screen: DetailsScreen?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.owner = owner
        this.presenter = presenter
        this.screen = screen
    }

    /**
     * Every call builds a fresh instance with label 0, so one instance can start more than one
     * collection.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        // The receiver is cast to ScopeRef even though create ignores it, so a receiver of another
        // type fails here.
        val scope = receiver as ScopeRef?
        val cont = continuation as Continuation<Any?>?
        when (variant) {
            // All branches do the same thing; the copy's variant comes from create, not from this
            // switch.
            0 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            1 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            2 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            3 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            4 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            5 -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
            else -> return (create(cont, scope) as LifecycleRepeatCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * The create() argument is ignored. The copy shares the same owner, presenter and screen.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>? {
        // Switching on variant only decides the number stored in the copy; the other three
        // arguments are the same in every branch.
        when (variant) {
            0 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 0)
            }
            1 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 1)
            }
            2 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 2)
            }
            3 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 3)
            }
            4 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 4)
            }
            5 -> {
                val screen = this.screen
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 5)
            }
            else -> {
                val screen = this.screen
                // The catch-all stores 6, so a variant of, say, 9 or −1 becomes 6 in the copy and
                // stays 6 in any copy made from it.
                return LifecycleRepeatCoroutine(owner, presenter, continuation, screen, 6)
            }
        }
    }

    /**
     * Each branch returns the suspended marker while repeatOnState is pending. On resume at label
     * 1 it rethrows any failure and returns unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        // Starts as Unit and becomes the suspended marker or null, depending on the path, before
        // the branch returns it.
        var unit: Any? = Unit
        val screen = this.screen
        // presenter and screen are read once here and go only into the CollectBlock; this class
        // never calls them.
        val presenter = this.presenter
        // The collect block runs only while the owner's lifecycle is at least STARTED.
        val started = Lifecycle.State.STARTED
        val owner = this.owner
        val suspended: Any? = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // label is read afresh in every branch, since a resume calls invokeSuspend again
                // on this same instance.
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // On resume, the value repeatOnState delivered is checked only for
                        // failure; otherwise the branch returns Unit, not that value.
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        // Any label other than 0 or 1 is a misuse; after raising, the branch
                        // returns null.
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    // A failure passed to the first run is rethrown before any CollectBlock is
                    // built.
                    Result<Any?>(result).throwOnFailure()
                    // The second argument is null in every branch, and the last one is this
                    // branch's tag, 0.
                    val block = CollectBlock(presenter, null, screen, 0)
                    // Set before the call so a resume enters the label 1 branch rather than
                    // starting a second repeat.
                    this.label = 1
                    // A return other than the marker means repeatOnState finished at once; its
                    // value is dropped and the branch returns Unit.
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                // Holds the suspended marker, Unit, or null after an unexpected label.
                return unit
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Same as variant 0 apart from the selector; the same holds for the branches
                    // below.
                    val block = CollectBlock(presenter, null, screen, 1)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val block = CollectBlock(presenter, null, screen, 2)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val block = CollectBlock(presenter, null, screen, 3)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val block = CollectBlock(presenter, null, screen, 4)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            5 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val block = CollectBlock(presenter, null, screen, 5)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Passes 6 whatever the field holds, so an instance constructed directly with
                    // variant 9 tags its block 6, as one made by create would.
                    val block = CollectBlock(presenter, null, screen, 6)
                    this.label = 1
                    if (NavigationUtils.repeatOnState(owner, started, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
