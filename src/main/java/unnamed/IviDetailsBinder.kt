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
import tv.evrodor.kartinatv.vod.ivi.fragment.IviDetailsFragment

/**
 * The IVI details screen's controller: on the home layout it shows the item's title in the header,
 * then its description and the titles of the items related to it. The details load from the url
 * of [args]; pulling the list reloads them.
 */
class IviDetailsBinder(
    @JvmField val fragment: IviDetailsFragment,
    @JvmField val player: CollectionViewModel,
    @JvmField val viewModel: IviDetailsViewModel,
    @JvmField val args: DetailsFragmentArgs,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** The screen's views; valid while they exist. */
    val detailsBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    override fun getHost(): IviDetailsFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container)
        detailsBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        detailsBinding.header.title.visibility = View.VISIBLE
        return detailsBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(detailsBinding, viewModel.loadingState)
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.details.collect { onUpdate() } }
                launch { viewModel.related.collect { onUpdate() } }
                launch { viewModel.loadingState.collect { detailsBinding.refreshLayout.isRefreshing = it } }
            }
        }
        if (viewModel.details.value.id.isEmpty()) onStateChanged(false)
    }

    override fun onStateChanged(force: Boolean) {
        viewModel.loadVodInfo(force)
    }

    /** Shows the details: description, then the related items' titles. */
    override fun onUpdate() {
        val info = viewModel.details.value
        detailsBinding.header.title.text = info.title
        TimeConstants.setupEpoxyController(detailsBinding.list) { controller ->
            val description = info.getDisplaySynopsis()
            if (description.isNotEmpty()) {
                val row = TextModel_()
                row.id("ivi_details_description")
                row.text = description
                controller.add(row)
            }
            for (item in viewModel.related.value) {
                val row = TextModel_()
                row.id("ivi_details_related_" + item.id)
                row.text = item.title
                controller.add(row)
            }
        }
    }
}
