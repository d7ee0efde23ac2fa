package unnamed

import kotlin.coroutines.Continuation

/**
 * LifecycleCollectLambda — запускает CollectStep для владельца ads
 * в состоянии STARTED; variant передаётся в CollectStep без изменений.
 */
internal class LifecycleCollectLambda(
    private val ads: ContentViewModel,
    private val repository: SuspendAction,
    completion: Continuation<Unit>?,
    private val key: MyListPageDelegate,
    private val variant: Int
) : SuspendLambda2<TaskScope, Continuation<Unit>>(2, completion) {

    override suspend fun invoke(scope: TaskScope) {
        // Only ads and the STARTED state decide when CollectStep runs; scope is not used.
        NavigationUtils.repeatOnState(
            ads,
            LifecycleState.STARTED,
            CollectStep(repository, null, key, variant)
        )
    }
}
