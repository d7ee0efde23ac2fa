package unnamed

import android.text.format.Formatter
import com.airbnb.epoxy.EpoxyController

/**
 * Builds the downloads list: one row per download, its title and its size (the downloaded bytes
 * while it is still running).
 */
class DownloadsModelBuilder(
    @JvmField val items: List<DownloadListViewModel.Item>,
    @JvmField val adapter: DownloadsAdapter,
) : (Any?) -> Any? {

    override fun invoke(controller: Any?): Any? {
        val context = adapter.fragment.requireContext()
        for (item in items) {
            val size = item.download.contentLength.takeIf { it > 0 } ?: item.download.bytesDownloaded
            val model = TextModel_()
            model.withId("download_" + item.download.request.id)
            model.text = (item.offer.title ?: item.offer.name.orEmpty()) + " · " + Formatter.formatShortFileSize(context, size)
            model.addTo(controller as EpoxyController)
        }
        return Unit
    }
}
