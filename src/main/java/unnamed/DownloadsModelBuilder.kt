/*
 * Serves as the Epoxy build function: each call adds models to the controller it is given.
 * Downloads outside a series get a row at once, in list order. Series episodes are first collected
 * under a key taken from their download id, and after all single rows one row per series is added,
 * in the order each series first appeared. A series row's size is the sum of its episodes' sizes,
 * and its click navigates with the key and title as arguments.
 */
package unnamed

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyController
import tv.evrodor.kartinatv.R

/**
 * Builds a downloads list: one row per download, its title and its size (the downloaded bytes
 * while it is still running). With [grouped] (the downloads screen) the episodes of a series stand
 * under one row of the series, which opens the series' downloads (DownloadsSeriesFragment): a
 * series' episodes share the start of their download id (source###name, before the link), which is
 * the series' media id there.
 */
class DownloadsModelBuilder @JvmOverloads constructor(
    @JvmField val items: List<MediaRequest.Item>,
    @JvmField val adapter: BaseBindingFragment,
    @JvmField val grouped: Boolean = true,
) : (Any?) -> Any? {

    override fun invoke(controller: Any?): Any? {
        val fragment = adapter.getHost()
        val context = fragment.requireContext()
        val series = LinkedHashMap<String, MutableList<MediaRequest.Item>>()
        for (item in items) {
            if (grouped && item.offer.isEpisode) {
                series.getOrPut(seriesId(item)) { ArrayList() }.add(item)
                continue
            }
            val model = TextModel_()
            model.withId("download_" + item.download.request.id)
            // Grouped rows name the show, while ungrouped rows prefer the episode title; an offer
            // with no names gives an empty title.
            val title = if (grouped) item.offer.title ?: item.offer.name.orEmpty()
                else item.offer.episodeTitle ?: item.offer.title ?: item.offer.name.orEmpty()
            model.text = title + " · " + Formatter.formatShortFileSize(context, size(item))
            model.addTo(controller as EpoxyController)
        }
        for ((mediaId, episodes) in series) {
            val title = episodes[0].offer.title ?: episodes[0].offer.name.orEmpty()
            val model = TextModel_()
            model.withId("series_$mediaId")
            model.text = title + " · " + context.resources.getQuantityString(R.plurals.downloads_episodes, episodes.size, episodes.size) +
                " · " + Formatter.formatShortFileSize(context, episodes.sumOf { size(it) })
            model.clickListener = View.OnClickListener {
                val args = Bundle()
                args.putString("media_id", mediaId)
                args.putString("title", title)
                NavHostFragment.findNavController(fragment).navigate(R.id.downloadsSeriesFragment, args)
            }
            model.addTo(controller as EpoxyController)
        }
        return Unit
    }

    /**
     * contentLength is used only when it is positive; otherwise, for example -1 while the length
     * is unknown, the bytes downloaded so far stand in.
     */
    private fun size(item: MediaRequest.Item): Long =
        item.download.contentLength.takeIf { it > 0 } ?: item.download.bytesDownloaded

    /**
     * For the id "a###b###c" this gives "a###b###"; an id without "###" gives the whole id plus
     * "###".
     */
    private fun seriesId(item: MediaRequest.Item): String =
        item.download.request.id.substringBeforeLast("###") + "###"
}
