/*
 * Drives the start catalogue screen from a StartViewModel. onCreateView builds the presenter and
 * the views. onViewCreated binds the presenter and starts collecting the view model's flows, and
 * each emission of items rebuilds the list through onUpdate. onStateChanged is the single reload
 * path and is called here on first show. Header clicks go through navigationHost to the genre and
 * profile pickers, and row clicks go through openVideo.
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
import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.vod.start.dto.StartGenre
import tv.evrodor.kartinatv.vod.start.dto.StartVod
import tv.evrodor.kartinatv.vod.start.dto.StartVodItem
import tv.evrodor.kartinatv.vod.start.fragment.StartFragment

/**
 * The start screen's controller: on the home layout it lists the start blocks of [viewModel], each
 * as its title followed by its items; pulling the list reloads them, and an item opens its
 * details. The header shows the chosen genre (or the catalogue's first block title) and opens the genre
 * picker; its icon opens the profile picker.
 */
class StartBinder(
    @JvmField val fragment: StartFragment,
    @JvmField val viewModel: StartViewModel,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** The screen's views; valid while they exist. */
    val startBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    /**
     * Gives the base class the StartFragment this binder works for.
     */
    override fun getHost(): StartFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new presenter is built with each view. The binder goes in twice because it implements
        // both listener interfaces. The presenter is kept so that onViewCreated can bind it.
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        // The presenter's saved state is restored from the same bundle before the views are
        // inflated.
        presenter.restore(savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container)
        // A vertical linear layout, which the Epoxy controller set up in onUpdate fills.
        startBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        startBinding.header.title.visibility = View.VISIBLE
        // The title opens the genre picker, the header's icon the profile picker.
        startBinding.header.title.setOnClickListener { navigationHost.navigate(R.id.startGenrePickerFragment) }
        startBinding.header.icon.visibility = View.VISIBLE
        startBinding.header.icon.setImageResource(R.drawable.ic_top_menu)
        startBinding.header.icon.setOnClickListener { navigationHost.navigate(R.id.startProfilePickerFragment) }
        return startBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(startBinding, viewModel.loadState)
        // The collectors are tied to the view's lifecycle owner, so collection stops when the view
        // drops below STARTED and restarts when it returns.
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rebuilds the whole list. A StateFlow hands over its current value
                // at once, so the list is also redrawn on every restart.
                launch { viewModel.items.collect { onUpdate() } }
                // The pull-to-refresh spinner mirrors loadState, which refresh sets to true and
                // later back to false on the main dispatcher.
                launch { viewModel.loadState.collect { startBinding.refreshLayout.isRefreshing = it } }
            }
        }
        // A load runs here only when the list is empty, so a screen that comes back with blocks
        // keeps them without a request. false marks the load as not asked for by the user.
        if (viewModel.items.value.isEmpty()) onStateChanged(false)
    }

    /** Loads the pickers' genres and profiles once, then the blocks; [force] when the user asked for it. */
    override fun onStateChanged(force: Boolean) {
        // An empty genres list serves as the sign that load has not filled the pickers yet. If
        // load fails, genres stay empty and the next reload tries again.
        if (viewModel.genres.value.isEmpty()) viewModel.load()
        // Runs right after load is launched. Both sign in first, and the view model's shared
        // sign-in lock keeps them to one sign-in.
        viewModel.refresh(force)
    }

    /** Shows the blocks: a title row for each non-empty block, then a row per item. */
    override fun onUpdate() {
        // Items of other types and blocks with no items are dropped, so an empty block gets no
        // title row either.
        val blocks = viewModel.items.value.filterIsInstance<StartVod>().filter { it.items.isNotEmpty() }
        // A null wrapped value means no genre is chosen.
        val genre = viewModel.selectedGenre.value.value as StartGenre?
        startBinding.header.title.text = genre?.title ?: blocks.firstOrNull()?.title.orEmpty()
        TimeConstants.setupEpoxyController(startBinding.list) { controller ->
            for (block in blocks) {
                val header = TextModel_()
                // The prefix keeps title ids apart from item ids.
                header.id("start_block_" + block.alias)
                header.text = block.title
                controller.add(header)
                for (item in block.items) {
                    val row = TextModel_()
                    // The id joins the block alias with the item uid, so the same item in two
                    // blocks still gets two ids. For example, alias new and uid 7 give
                    // start_item_new_7.
                    row.id("start_item_" + block.alias + "_" + item.uid)
                    row.text = item.title
                    // Captures this loop's item, so each row opens its own entry.
                    row.clickListener = View.OnClickListener { openVideo(item) }
                    controller.add(row)
                }
            }
        }
    }

    /** Opens the details screen of [item] (its url). */
    fun openVideo(item: StartVodItem) {
        // Only detailsUrl varies from item to item; every other argument is the same fixed set.
        AppSessionHelper.postContinueEvent(navigationHost, item.detailsUrl, null, null, false, null, null,
            AdFlowData("", null), 172)
    }
}
