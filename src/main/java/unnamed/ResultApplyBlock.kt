/*
 * Runs as a suspend block whose scope goes unused. The safe cast of result.data to GoogleAd means
 * a missing or differently typed body clears the ad state just as an untagged answer does.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.evrodor.kartinatv.ad.dto.GoogleAd

/**
 * What the player does with the ad server's answer for the channel it is about to play (the
 * "loadChannelsAdUrl" step, ResultHandler2 kind 1 runs it on [owner]'s context for a successful
 * [result]): the answer's ad becomes [Repository2.adStatus], which the player plays before the
 * channel's stream. An answer without a tag applies no ad.
 */
class ResultApplyBlock(
    @JvmField val result: ApiResult<*>,
    @JvmField val owner: Repository2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ad = result.data as? GoogleAd
        // Assigning null replaces any earlier ad rather than keeping it.
        owner.adStatus.value = if (ad == null || ad.adUrl.isEmpty()) null else ad
    }
}
