/*
 * Flow body that loads content for one playlist through RetryWithBackoff.retry with an
 * ApiCallAction chosen by the playlist id. Each emitted SectionResult is placed by the playlist's
 * index in sections. Id -1 emits one result per returned item, and any other id emits one result
 * holding the whole returned list. A failed result, or one with a null value, emits a single
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Для главного раздела (id -1) каждая секция отправляется отдельно,
 * секция "continue_watching" пропускается.
 */
class ContinueWatchingCollector(
    private val playlist: ContinueSection,
    private val sections: List<ContinueSection>,
    private val scope: DispatchHolder
) : suspend FlowCollector<ApiResult<SectionResult?>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<SectionResult?>>) {
        // Ids -1, -4 and -2 map to action numbers 4, 5 and 6, and any other id maps to 7.
        val result = when (this.playlist.id) {
            -1L -> RetryWithBackoff.retry(ApiCallAction(scope, 4))
            -4L -> RetryWithBackoff.retry(ApiCallAction(scope, 5))
            -2L -> RetryWithBackoff.retry(ApiCallAction(scope, 6))
            else -> RetryWithBackoff.retry(ApiCallAction(scope, 7))
        }

        if (this.playlist.id == -1L) {
            if (result?.status == LoadStatus.SUCCESS && result.value != null) {
                (result.value as Iterable<SectionItem>).let { api ->
                    for ((index, item) in api.withIndex()) {
                        if (item.type == "continue_watching") continue
                        // The item's position counts skipped items, so with the playlist at index
                        // 2 the item at position 3 gets index 5. If the playlist is absent from
                        // sections, indexOf gives -1 as the base.
                        val sectionIndex = this.sections.indexOf(this.playlist) + index
                        collector.emit(ApiResult(LoadStatus.SUCCESS, SectionResult(sectionIndex, item.title, item.items), null))
                    }
                }
            } else {
                collector.emit(ApiResult(LoadStatus.ERROR, null, result?.error!!))
            }
        } else {
            if (result?.status == LoadStatus.SUCCESS && result.value != null) {
                collector.emit(ApiResult(LoadStatus.SUCCESS, SectionResult(sections.indexOf(playlist), playlist.title, result.value as List<*>), null))
            } else {
                collector.emit(ApiResult(LoadStatus.ERROR, null, result?.error!!))
            }
        }
    }
}
