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
    // A URL is emitted only for SUCCESS with non-null data; every other outcome falls through to
    // the ERROR emission.
    if (result != null && result.status == ApiStatus.SUCCESS) {
        val source = result.data
        if (source != null) {
            repository.emit(ApiResult(ApiStatus.SUCCESS, source.url, null))
            return
        }
    }
    repository.emit(ApiResult(ApiStatus.ERROR, null, result?.error!!))
}
