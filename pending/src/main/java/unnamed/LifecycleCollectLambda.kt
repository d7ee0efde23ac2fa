/*
 * Runs CollectStep through NavigationUtils.repeatOnState for the ads lifecycle owner at the
 * STARTED state, passing repository, key and variant along unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
/**
 * LifecycleCollectLambda — запускает CollectStep для владельца ads
 * в состоянии STARTED; variant передаётся в CollectStep без изменений.
 */
internal class LifecycleCollectLambda(
    private val ads: LifecycleOwner,
    private val repository: SuspendAction,
    completion: Continuation<Unit>?,
    private val key: MyListPageDelegate,
    private val variant: Int
) : SuspendLambda2<CoroutineScope, Continuation<Unit>>(2, completion) {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope given to invoke is not passed on, so CollectStep gets only the owner, the
        // state and its own arguments.
        NavigationUtils.repeatOnState(
            ads,
            Lifecycle.State.STARTED,
            CollectStep(repository, null, key, variant)
        )
    }
}
