/*
 * Loads a channel's programmes on the IO dispatcher, refreshing the stored copy when possible, and
 * emits the stored list to the flow's collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import tv.evrodor.kartinatv.tv.dto.EpgItem

/**
 * The EPG load behind [ChannelSearchViewModel.state]: the channel's programmes from its `epg_link`
 * (GET api/json{path}, the channel's `_links.epg`), stored in place of the channel's earlier rows of
 * Room's epg_item ([SyncCoordinator.markUpdated]) and read back from there, earliest first. When
 * the server cannot be reached, the stored programmes are shown.
 */
object ChannelEpgLoader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun emitProgrammes(viewModel: ChannelSearchViewModel, collector: FlowCollector<Any?>) {
        val coordinator = viewModel.repository
        val programmes = withContext(viewModel.actions.io) {
            // With no link, nothing is fetched and only the stored rows are read.
            if (viewModel.epgLink.isNotEmpty()) {
                // A null answer counts as a failure, the same as a non-success status.
                val answer = coordinator.database.fetchEpgItems(viewModel.epgLink) as ApiResult<*>?
                if (answer?.status == LoadStatus.SUCCESS) {
                    coordinator.markUpdated(viewModel.channelId, answer.data as List<EpgItem>)
                } else {
                    AppLog.warn("ChannelSearchViewModel", "loadEpg", null)
                }
            }
            coordinator.repository.items(viewModel.channelId)
        }
        // Emitting after withContext returns keeps the emit in the collector's own context, which
        // a flow requires.
        collector.emit(programmes)
    }
}
