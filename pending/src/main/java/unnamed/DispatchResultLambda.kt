/*
 * Hands the received result to DispatchStep and runs it on the PlayerViewModel's dispatcher,
 * suspending until it finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * DispatchResultLambda — передаёт результат в DispatchStep
 * на диспетчере PlayerViewModel.
 */
internal class DispatchResultLambda(
    private val ads: Int,
    private val repository: PlayerViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda2<ApiResult<PropertyData>?, Continuation<Unit>>(2, completion) {

    override suspend fun invoke(apiResult: ApiResult<PropertyData>?) {
        // DispatchStep is the block of withContext, and the ads value reaches it unchanged.
        withContext(
            repository.dispatchers.dispatcher,
            DispatchStep(ads, repository, null, apiResult)
        )
    }
}
