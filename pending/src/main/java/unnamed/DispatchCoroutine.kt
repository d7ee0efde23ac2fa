/*
 * Wraps one suspend call as a one-argument block whose single argument is its completion
 * continuation. invoke makes a fresh copy with the same target and variant and runs its
 * invokeSuspend with Unit. That branch casts target to the type its variant expects, sets label to
 * 1 and makes one call with the copy as continuation. On a resume at label 1 the copy rethrows a
 * failure or returns the resumed value as the block's result. Variant 2 instead removes preference
 * keys without suspending and returns Unit. label is the only field that changes, so each run goes
 * through invoke to start at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import android.content.SharedPreferences

// Single-argument suspend block; [variant] selects which call it makes.
class DispatchCoroutine : SuspendLambda, UnaryFunction {
    /**
     * 0 means not started; 1 means waiting on the delegated call.
     */
    @JvmField var label: Int = 0
    /**
     * Picks the branch in both invoke and invokeSuspend; 0 to 5 match directly, and every other
     * value runs the VariantApiCall branch.
     */
    @JvmField val variant: Int
    /**
     * Must hold the type its variant casts to; a null target passes the nullable cast in invoke
     * but fails the non-null cast in invokeSuspend.
     */
    @JvmField val target: Any?

    constructor(continuation: Continuation<Any?>?, target: Any?, variant: Int) : super(1, continuation) {
        this.variant = variant
        this.target = target
    }

    /**
     * The argument is the continuation. Each call builds a fresh instance with label 0, and
     * variants above 5 become 6, whose target must be an VariantApiCall.
     */
    override fun invoke(value: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val target = this.target
        // The copy built below gets this value as its completion, so its result or failure is
        // delivered there when it finishes after suspending.
        val continuation = value as Continuation<Any?>?
        when (variant) {
            0 -> return DispatchCoroutine(continuation, target as AdSlotRepository?, 0).invokeSuspend(unit)
            1 -> return DispatchCoroutine(target as WidgetRepository?, continuation, 1).invokeSuspend(unit)
            2 -> return DispatchCoroutine(target as PrefsMigration?, continuation, 2).invokeSuspend(unit)
            // The cast checks that target is a MigrationStep and then widens it back to Any? for
            // the constructor.
            3 -> return DispatchCoroutine(target as MigrationStep? as Any?, continuation, 3).invokeSuspend(unit)
            4 -> return DispatchCoroutine(continuation, target as RecordSendService?, 4).invokeSuspend(unit)
            5 -> return DispatchCoroutine(continuation, target as PolicyRepository?, 5).invokeSuspend(unit)
            else -> return DispatchCoroutine(continuation, target as VariantApiCall?, 6).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val target = this.target
        val suspended: Any? = COROUTINE_SUSPENDED
        var outcome = result
        when (variant) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        // On resume, outcome is what the delegated call resumed with; a failure is
                        // rethrown, and anything else is returned as the block's result.
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        // A label outside 0 and 1 reaches this call, and the branch then yields
                        // null.
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // The start value is checked too, so a failure handed to the first run is
                    // rethrown before any call is made.
                    Result<Any?>(outcome).throwOnFailure()
                    val api = (target as AdSlotRepository).api as ApiClient
                    // Set before the call so that when fetchAdSlots later resumes this instance,
                    // the label 1 path handles its result instead of calling again.
                    this.label = 1
                    outcome = api.fetchAdSlots(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                // Returns either the suspended marker or the call's own result, which becomes this
                // block's result.
                return outcome
            }
            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // Unlike variants 0 and 4, the source field is used as is, with no cast to
                    // ApiClient.
                    val source = (target as WidgetRepository).source
                    this.label = 1
                    outcome = source.fetchWidgetInfo(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                // Removes migrated keys (or everything) and deletes the file once it is empty.
                val label = this.label
                val unit: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume at label 1 only rethrows a failure and then returns Unit, like the
                    // first run.
                    Result<Any?>(outcome).throwOnFailure()
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    val migration = target as PrefsMigration
                    // No suspension happens in this branch, so label 1 is never resumed from it.
                    this.label = 1
                    // The editor comes from prefs.value; the same holder is read again after the
                    // commit to test for emptiness.
                    val editor = (migration.prefs.value as SharedPreferences).edit()
                    val keys = migration.keysToMigrate
                    // A null key set means every key in the file is removed, not just migrated
                    // ones.
                    if (keys == null) {
                        editor.clear()
                    } else {
                        val keyIterator = keys.iterator()
                        while (keyIterator.hasNext()) {
                            // Each element is cast to String; any other element type fails the
                            // cast before anything is committed.
                            editor.remove(keyIterator.next() as String)
                        }
                    }
                    // A failed commit stops before the file is deleted and before the key set is
                    // cleared, so the keys stay listed.
                    if (!editor.commit()) {
                        // After the failure call the branch returns null instead of Unit.
                        Failures.illegalState("Unable to delete migrated keys from SharedPreferences.")
                        return null
                    }
                    // The file is deleted only when nothing at all is left in it, including keys
                    // that were never migrated.
                    if ((migration.prefs.value as SharedPreferences).all.isEmpty()) {
                        // The file is located by context and name, not through the prefs object.
                        SharedPrefsFiles.delete(migration.context, migration.name)
                    }
                    if (keys != null) {
                        // The set is cleared only after a successful commit.
                        keys.clear()
                    }
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // Unit is the result both after a fresh run and after a resume at label 1.
                return unit
            }
            3 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // The target itself is the callee here, not a field read from it.
                    val step = target as MigrationStep
                    this.label = 1
                    outcome = step.execute(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // Same cast to ApiClient as variant 0; a target whose api has another type
                    // fails here.
                    val api = (target as RecordSendService).api as ApiClient
                    this.label = 1
                    outcome = api.fetchRecords(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // No ApiClient cast here, so fetchPolicy is called on whatever type
                    // PolicyRepository declares for api.
                    val api = (target as PolicyRepository).api
                    this.label = 1
                    outcome = api.fetchPolicy(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(outcome).throwOnFailure()
                    } else {
                        StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Result<Any?>(outcome).throwOnFailure()
                    // Reached for every variant outside 0 to 5, so an instance constructed
                    // directly with, say, variant 9 also casts its target to VariantApiCall.
                    val api = (target as VariantApiCall).api
                    this.label = 1
                    outcome = api.fetchAccount(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs, and invoke
     * uses this order for variants 1 to 3.
     */
    constructor(target: Any?, continuation: Continuation<Any?>?, variant: Int) : super(1, continuation) {
        this.variant = variant
        this.target = target
    }
}
