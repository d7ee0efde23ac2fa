/*
 * Drives the details screen from IviDetailsViewModel's state flows. onCreateView builds and
 * restores the presenter, inflates the views and wires the favourite icon. onViewCreated binds the
 * presenter, then, while the view is started, does several things. It redraws the whole list
 * whenever the details, season or related items change. It mirrors the favourite and loading flags
 * onto the header icon and the refresh indicator, and hands each play request to the player once.
 * The first load runs only when no details are held yet, and download rows go through
 * onDownloadClick.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
import tv.evrodor.kartinatv.vod.ivi.fragment.IviDetailsFragment

/**
 * The IVI details screen's controller: on the home layout it shows the item's title in the header,
 * then its description, for a series the chosen season (a click opens the season picker) and its
 * episodes, then the titles of the items related to it. The details load from the url of [args];
 * pulling the list reloads them. The header's icon adds the item to the favourites or removes it
 * (selected while it is one). An episode's row plays that episode, a film's row the film, on the
 * activity's player ([player]).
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
        // The presenter must exist before onViewCreated casts it back to HomePresenter and binds
        // it. It is restored from the saved state right after creation.
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        // binding is set here and detailsBinding casts it, so detailsBinding is usable only from
        // this point on and only while the views exist.
        binding = FragmentHomeBinding.inflate(inflater, container)
        detailsBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        detailsBinding.header.title.visibility = View.VISIBLE
        detailsBinding.header.icon.visibility = View.VISIBLE
        // The click only asks the view model; the icon's selected look changes later, when the
        // favorite flow emits.
        detailsBinding.header.icon.setOnClickListener { viewModel.toggleFavorite() }
        return detailsBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(detailsBinding, viewModel.loadingState)
        // Collection runs in this owner's scope and restarts each time the owner reaches STARTED.
        // All children stop together when it drops below that state.
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // These three flows share one redraw, so a change in any of them rebuilds the
                // whole list from all three current values.
                launch { viewModel.details.collect { onUpdate() } }
                launch { viewModel.related.collect { onUpdate() } }
                launch { viewModel.season.collect { onUpdate() } }
                launch { viewModel.favorite.collect { detailsBinding.header.icon.isSelected = it } }
                launch { viewModel.loadingState.collect { detailsBinding.refreshLayout.isRefreshing = it } }
                launch {
                    viewModel.stream.collect { request ->
                        if (request != null) {
                            // The request is reset to null before playing, so when collection
                            // restarts it sees null and the same item is not played a second time.
                            viewModel.stream.value = null
                            player.play(request)
                        }
                    }
                }
            }
        }
        // Loading is skipped when details are already held, for example when the view is created
        // again for the same view model. Passing false asks for a load without forcing it.
        if (viewModel.details.value.id.isEmpty()) onStateChanged(false)
    }

    override fun onStateChanged(force: Boolean) {
        viewModel.loadVodInfo(force)
    }

    /** Opens the season picker (IviSeasonPickerFragmentArgs: the item, its chosen season, the episodes tab). */
    fun openSeasonPicker() {
        val arguments = Bundle()
        arguments.putParcelable("item", viewModel.details.value)
        arguments.putParcelable("season", viewModel.season.value)
        arguments.putInt("tabId", 2132017721)
        NavHostFragment.findNavController(fragment).navigate(R.id.iviSeasonPickerFragment, arguments)
    }

    /** Shows the details: description, the chosen season and its episodes, then the related items' titles. */
    override fun onUpdate() {
        val info = viewModel.details.value
        // The header title follows every update, including the empty initial details.
        detailsBinding.header.title.text = info.title
        // The list is rebuilt from scratch on each call, and rows appear in the order they are
        // added: description, then the season with its episodes or the film, then related items.
        TimeConstants.setupEpoxyController(detailsBinding.list) { controller ->
            val description = info.getDisplaySynopsis()
            // An empty synopsis adds no description row.
            if (description.isNotEmpty()) {
                val row = TextModel_()
                row.id("ivi_details_description")
                row.text = description
                controller.add(row)
            }
            val season = viewModel.season.value
            // A season id above 0 marks a chosen season. Otherwise only an item with an id that is
            // not a series gets film rows, so a series without a chosen season shows neither.
            if (season.id > 0L) {
                val header = TextModel_()
                // Model ids must be unique within the controller. The header id includes the
                // season title, so another season gets a new header model.
                header.id("picker_season_ivi_" + season.displayTitle())
                header.text = season.displayTitle()
                header.clickListener = View.OnClickListener { openSeasonPicker() }
                controller.add(header)
                for (episode in season.items) {
                    val row = TextModel_()
                    // Each episode gets two rows, play and download, with ids built from its id:
                    // episode 7 gives ivi_details_episode_7 and ivi_details_download_7.
                    row.id("ivi_details_episode_" + episode.id)
                    row.text = episode.title
                    row.clickListener = View.OnClickListener { viewModel.play(episode) }
                    controller.add(row)
                    val download = TextModel_()
                    download.id("ivi_details_download_" + episode.id)
                    download.text = fragment.getString(R.string.ivi_details_download) + ": " + episode.title
                    download.clickListener = View.OnClickListener { onDownloadClick(episode, it) }
                    controller.add(download)
                }
            } else if (info.hasId() && !info.isSeries()) {
                // A film plays as a whole from its own row.
                val row = TextModel_()
                row.id("ivi_details_film_" + info.id)
                row.text = info.title
                // null asks the view model to play the item itself rather than one of its
                // episodes.
                row.clickListener = View.OnClickListener { viewModel.play(null) }
                controller.add(row)
                val download = TextModel_()
                download.id("ivi_details_download_" + info.id)
                download.text = fragment.getString(R.string.ivi_details_download)
                download.clickListener = View.OnClickListener { onDownloadClick(null, it) }
                controller.add(download)
            }
            // Related rows carry no click listener, so they only list titles.
            for (item in viewModel.related.value) {
                val row = TextModel_()
                row.id("ivi_details_related_" + item.id)
                row.text = item.title
                controller.add(row)
            }
        }
    }

    /**
     * A download row's click (the first commit's IviDetailsController.onItemClicked): downloads
     * [episode] (the film when null) unless it is kept already, when the kept download's menu shows
     * (DownloadMenuListener); the quality picker (SettingsDialogFragment, prefs
     * download_quality/download_quality_ask) asks first unless the user chose not to be asked.
     */
    fun onDownloadClick(episode: IviEpisode?, view: View) {
        // The manager is null when the fragment has no activity; in that case the picker is
        // skipped and the download path runs directly.
        val manager = fragment.activity?.supportFragmentManager
        val download = viewModel.downloadOf(episode)
        // Only an existing download in a state other than RadioType gets the menu. A RadioType
        // state falls through to the same path as a new download.
        if (download != null && download.state !is RadioType) {
            // A kept download (not failed) gets its menu: play and remove once complete (SeriesType
            // is media3's completed state), remove while it is on its way.
            val menu = PopupMenu(view.context, view)
            menu.setOnMenuItemClickListener(DownloadMenuListener(menu, episode, this, 1))
            menu.inflate(if (download.state is SeriesType) R.menu.download_completed_menu else R.menu.download_running_menu)
            menu.show()
            return
        }
        // A stored 1 in download_quality_ask skips the picker. A missing value reads as 0, so by
        // default the picker is shown.
        if (manager == null || view.context.getSharedPreferences("TorrovoTV", 0).getInt("download_quality_ask", 0) == 1) {
            viewModel.sendStatistics(episode)
            return
        }
        val picker = SettingsDialogFragment()
        val arguments = Bundle()
        // The picker's title is the episode title, or the item title for a film.
        arguments.putString("title", episode?.title ?: viewModel.details.value.title)
        picker.arguments = arguments
        // The download starts from this callback, so it runs only when the picker reports a
        // choice.
        picker.listener = { viewModel.sendStatistics(episode) }
        picker.show(manager, "DownloadQualityPicker")
    }
}
