/*
 * Builds and drives the mediateka list screen. onCreateView sets up the presenter, inflates the
 * home layout and wires the header title to the category picker. onViewCreated binds the presenter
 * to the model's load state. While the view is started, the screen redraws on every items change
 * and mirrors loading into the refresh spinner. The first view with no items triggers a load, and
 * onStateChanged always reloads catalogue contentId.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.home.db.BlockItem
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaFragment

/**
 * The mediateka screen's controller: on the home layout it lists the items of catalogue
 * [contentId] that [viewModel] loads, under the chosen category's title (or the catalogue's), which
 * opens the category picker; pulling the list reloads them. [player] is the activity's player model.
 */
class MediatekaBinding(
    @JvmField val fragment: MediatekaFragment,
    @JvmField val player: CollectionViewModel,
    @JvmField val viewModel: MediatekaViewModel,
    @JvmField val contentId: String,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** The screen's views; valid while they exist. */
    val listBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    override fun getHost(): MediatekaFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created and restored before inflating, so its saved state is back before the views are
        // bound in onViewCreated.
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container)
        // A vertical list whose rows onUpdate sets.
        listBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        listBinding.header.title.visibility = View.VISIBLE
        // The title opens the category picker, which narrows the list.
        listBinding.header.title.setOnClickListener { navigationHost.navigate(R.id.mediatekaCategoryPickerFragment) }
        return listBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(listBinding, viewModel.loadState)
        // Collection is tied to the view's lifecycle, so it pauses while the view is below STARTED
        // and ends with the view.
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the signal is used. onUpdate rereads the current values, so a redraw also
                // picks up the chosen category and title.
                launch { viewModel.items.collect { onUpdate() } }
                launch { viewModel.loadState.collect { listBinding.refreshLayout.isRefreshing = it } }
            }
        }
        // Loads only when nothing is shown yet, so a view recreated over a kept model with items
        // doesn't refetch.
        if (viewModel.items.value.isEmpty()) onStateChanged(false)
    }

    override fun onStateChanged(force: Boolean) {
        // Reloads the catalogue with the currently chosen category through
        // MediatekaViewModel.load.
        viewModel.load(contentId)
    }

    /** Shows the items, one row each. */
    override fun onUpdate() {
        // Only BlockItem entries become rows; other values in items are dropped.
        val items = viewModel.items.value.filterIsInstance<BlockItem>()
        // The chosen category's title wins over the catalogue's: picking a genre shows that genre
        // in the header until the choice is cleared to null.
        val category = viewModel.selectedCategory.value.value as MediatekaCategory?
        listBinding.header.title.text = category?.title ?: viewModel.title.value
        TimeConstants.setupEpoxyController(listBinding.list) { controller ->
            for (item in items) {
                val row = TextModel_()
                // Ids built from the item id let the list keep and diff rows across redraws.
                row.id("mediateka_item_" + item.id)
                row.text = item.title
                row.clickListener = View.OnClickListener { openDetails(item) }
                controller.add(row)
            }
        }
    }

    /** Opens the details screen of [item] (MediatekaDetailsFragment at its url), as the dashboard's items do. */
    fun openDetails(item: BlockItem) {
        // Hands navigation to AppSessionHelper with the item's self link path and origin, leaving
        // the other arguments null or false.
        AppSessionHelper.postPlaybackEvent(navigationHost, item.links.self.path, null, null, false, item.origin, null, null, 332)
    }
}
