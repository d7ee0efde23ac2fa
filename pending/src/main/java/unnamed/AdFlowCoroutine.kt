/*
 * Fetches an ad source through retryWithBackoff and emits one result to the repository: SUCCESS
 * carrying the source URL, or ERROR carrying any error from the result.
 */
package unnamed

import tv.evrodor.kartinatv.ad.dto.AdFlowData

internal suspend fun adFlowCoroutine(
    repository: SuspendFunction2Holder,
    adFlowService: ViewHolderModel,
    placementId: String,
    slotId: String,
    adFlowData: AdFlowData,
    zoneIndex: Int,
) {
    val result: ApiResult<AdFlowSource>? = RetryWithBackoff.retryWithBackoff {
        adFlowService.fetchSource(
            placementId = placementId, slotId = slotId, adFlowData = adFlowData,
            zoneIndex = zoneIndex
        )
    }
    if (result != null && result.status == LoadStatus.SUCCESS) {
        val source = result.data
        if (source != null) {
            repository.emit(ApiResult(LoadStatus.SUCCESS, source.url, null))
            return
        }
    }
    // Reached on a null result, a non-SUCCESS status, or SUCCESS without data; the error may be
    // null.
    repository.emit(ApiResult(LoadStatus.ERROR, null, result?.error))
}
