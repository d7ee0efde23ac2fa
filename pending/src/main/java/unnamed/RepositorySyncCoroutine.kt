/*
 * Reacts to one `ApiResult` in one of four ways chosen by `variant`, always doing its UI-side work
 * through `ContextSwitch.switchContext` on `owner.dispatchers.dispatcher`. Variants 0 and 1 add
 * the result's item to a sorted copy of `owner.items` and hand the copy to a block. Variant 1 also
 * passes a status-1 result to a `ResultBlock`. Variants 2 and 3 pass every result to a
 * `ResultBlock` that differs only by its last argument. `create` stores the incoming `ApiResult`
 * in `result`, which `invokeSuspend` reads when `label` is 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RepositorySyncCoroutine(
    @JvmField val owner: ResultFetcher,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val apiResult = value as ApiResult<*>
        @Suppress("UNCHECKED_CAST")
        val frame = completion as Continuation<Any?>
        return (create(frame, apiResult) as RepositorySyncCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every branch copies the variant unchanged, except that any value above 2 becomes 3. The
     * `ApiResult` handed to the lambda is stored on the new instance before it starts.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val coroutine = when (variant) {
            0 -> RepositorySyncCoroutine(owner, completion, 0)
            1 -> RepositorySyncCoroutine(owner, completion, 1)
            2 -> RepositorySyncCoroutine(owner, completion, 2)
            else -> RepositorySyncCoroutine(owner, completion, 3)
        }
        coroutine.result = value
        return coroutine
    }

    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        val value: Any? = resumeResult.value
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        Result<Any?>(value).throwOnFailure()
                        val apiResult = result as ApiResult<*>
                        // Branches on the status's declaration order, not its name. Reordering
                        // that enum's constants would change which results add an item and which
                        // are ignored.
                        when (apiResult.status.ordinal) {
                            0 -> {
                                val newItem = apiResult.data as ListItem
                                // The `ArrayList` constructor copies the owner's current items, so
                                // adding and sorting leave the live value untouched until the
                                // block publishes the copy.
                                val currentList = ArrayList<Any?>(owner.items.value as Collection<*>)
                                currentList.add(newItem)
                                SortHelper.sortList(currentList)
                                val dispatcher = owner.dispatchers.dispatcher
                                val block = SharedBlock(newItem, owner, currentList, null, 18)
                                // Clearing `result` before switching context means the suspended
                                // frame no longer holds the response.
                                result = null
                                label = 1
                                if (ContextSwitch.switchContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            }
                            1, 2 -> return Unit
                            else -> WhenBranches.noneMatched()
                        }
                    }
                    1 -> {
                        Result<Any?>(value).throwOnFailure()
                        return Unit
                    }
                    else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return null
            }

            1 -> {
                val dispatchers = owner.dispatchers
                when (label) {
                    0 -> {
                        Result<Any?>(value).throwOnFailure()
                        val apiResult = result as ApiResult<*>
                        // Status 0 adds the item and suspends with label 2. Status 1 forwards the
                        // whole result and suspends with label 1. Status 2 does nothing. Both
                        // resume labels end the same way.
                        when (apiResult.status.ordinal) {
                            0 -> {
                                val newItem = apiResult.data as ListItem
                                val currentList = ArrayList<Any?>(owner.items.value as Collection<*>)
                                currentList.add(newItem)
                                SortHelper.sortList(currentList)
                                val dispatcher = dispatchers.dispatcher
                                val block = ListBlock(owner, currentList, null, 1)
                                result = null
                                label = 2
                                if (ContextSwitch.switchContext(dispatcher, block, this) !== COROUTINE_SUSPENDED) {
                                    return Unit
                                }
                            }
                            1 -> {
                                val dispatcher = dispatchers.dispatcher
                                val block = ResultBlock(owner, apiResult, null)
                                result = null
                                label = 1
                                if (ContextSwitch.switchContext(dispatcher, block, this) !== COROUTINE_SUSPENDED) {
                                    return Unit
                                }
                            }
                            2 -> return Unit
                            else -> {
                                WhenBranches.noneMatched()
                                return null
                            }
                        }
                        // Reached only when either context switch above suspended.
                        return COROUTINE_SUSPENDED
                    }
                    1, 2 -> {
                        Result<Any?>(value).throwOnFailure()
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        Result<Any?>(value).throwOnFailure()
                        val dispatcher = owner.dispatchers.dispatcher
                        // Runs for every status, with no item or list handling.
                        val block = ResultBlock(result as ApiResult<*>, owner, null, 1)
                        result = null
                        label = 1
                        if (ContextSwitch.switchContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        Result<Any?>(value).throwOnFailure()
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        Result<Any?>(value).throwOnFailure()
                        val dispatcher = owner.dispatchers.dispatcher
                        // Same as variant 2 except for the final argument passed to `ResultBlock`.
                        val block = ResultBlock(result as ApiResult<*>, owner, null, 2)
                        result = null
                        label = 1
                        if (ContextSwitch.switchContext(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    1 -> {
                        Result<Any?>(value).throwOnFailure()
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
