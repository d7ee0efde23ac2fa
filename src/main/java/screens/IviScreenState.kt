/*
 * Drives the catalogue list screen from its view model's state flows. onCreateView creates the
 * presenter and restores its saved state before inflating the layout. onViewCreated binds the
 * presenter to the layout and the load-state flow. Then, while the view is at least started, it
 * redraws the rows on each item change and mirrors loading into the pull-to-refresh spinner. A
 * load is started only when no items are held yet, and a row click hands navigation to the session
 * helper.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import categories.CategoryViewModel
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.ivi.dto.IviCategory
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodItem
import tv.evrodor.kartinatv.vod.ivi.fragment.IviFragment
import unnamed.AppSessionHelper
import unnamed.BaseBindingFragment
import unnamed.FragmentHomeBinding
import unnamed.HomePresenter
import unnamed.OptionsChangeListener
import unnamed.StateHolder3
import unnamed.StateListener
import unnamed.TextModel_
import unnamed.TimeConstants
import viewmodels.IviViewModel

/**
 * The IVI catalogue screen's controller, as the mediateka screen's (MediatekaBinding): on the home
 * layout it lists the items [viewModel] loads, under the chosen category's title (or its chosen
 * genre's), which opens the category picker; pulling the list reloads them, and an item opens its
 * details. [categories] is the activity's shared category model.
 */
class IviScreenState(
    @JvmField val fragment: IviFragment,
    @JvmField val categories: CategoryViewModel,
    @JvmField val viewModel: IviViewModel,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** The screen's views; valid while they exist. */
    val listBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    override fun getHost(): IviFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen is passed in twice, once for each listener interface it implements; the
        // presenter is stored before restore so that the saved state lands on this instance.
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        // binding must be assigned before listBinding is read, because listBinding only casts
        // binding.
        binding = FragmentHomeBinding.inflate(inflater, container)
        listBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        listBinding.header.title.visibility = View.VISIBLE
        // The title opens the category picker, which narrows the list.
        listBinding.header.title.setOnClickListener { navigationHost.navigate(R.id.iviCategoryPickerFragment) }
        return listBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(listBinding, viewModel.loadState)
        // Collection is tied to the view's lifecycle owner, so it stops when the view goes below
        // STARTED and starts again when the view returns.
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each item emission rebuilds the whole list, while the loading flag only toggles
                // the refresh spinner.
                launch { viewModel.items.collect { onUpdate() } }
                launch { viewModel.loadState.collect { listBinding.refreshLayout.isRefreshing = it } }
            }
        }
        // Loads only when the list is empty, so a view rebuilt over a view model that still holds
        // items does not load again.
        if (viewModel.items.value.isEmpty()) onStateChanged(false)
    }

    /**
     * The force flag is not consulted: every call starts a load.
     */
    override fun onStateChanged(force: Boolean) {
        viewModel.load()
    }

    /** Shows the items, one row each. */
    override fun onUpdate() {
        // With no category selected, the default category is used; the nullable cast lets a null
        // value reach that fallback.
        val category = viewModel.selectedCategoryState.value.value as IviCategory? ?: IviCategory.defaultCategory()
        // The genre title wins when it is non-empty; otherwise the category's own title is shown.
        listBinding.header.title.text = category.genre.title.ifEmpty { category.title }
        TimeConstants.setupEpoxyController(listBinding.list) { controller ->
            for (item in viewModel.items.value) {
                val row = TextModel_()
                // Each row's model id comes from its item id, for example item 42 gives
                // ivi_item_42.
                row.id("ivi_item_" + item.id)
                row.text = item.title
                row.clickListener = View.OnClickListener { openDetails(item) }
                controller.add(row)
            }
        }
    }

    /** Opens the IVI details screen of [item] at its info address, as the dashboard's IVI items do. */
    fun openDetails(item: IviVodItem) {
        // The block form supplies the fetch link path that the details screen is opened at, and
        // the origin passed along with it.
        val block = item.toBlockItem(item.title)
        AppSessionHelper.postNavigationEvent(navigationHost, block.links.fetch.path, null, null, false, block.origin, null, null, 204)
    }
}
