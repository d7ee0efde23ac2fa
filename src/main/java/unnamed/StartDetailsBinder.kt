/*
 * Controls the start details screen in the same way StartBinder controls the start screen, but
 * works from a DetailsViewModel and a CollectionViewModel. The view model loads and holds the
 * details, the chosen season, the favourite flag and a pending play request, and this binder turns
 * them into header state and list rows. Clicks only call the view model (toggleFavorite, play) or
 * navigate. Playback starts when the view model posts a request to stream, which the binder takes
 * and hands to session.play.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment

/**
 * The start details screen's controller: on the home layout it shows the item's title in the
 * header, then its description, and for a series the chosen season's title (a click opens the
 * season picker, StartSeasonPickerFragment) followed by that season's episodes; a film shows its own
 * row. The details load from the url of [args]; pulling the list reloads them. The header's icon
 * adds the item to the favourites or removes it (selected while it is one). An episode's row plays
 * that episode, a film's row the film, on the activity's player ([session]).
 */
class StartDetailsBinder(
    @JvmField val fragment: StartDetailsFragment,
    @JvmField val session: CollectionViewModel,
    @JvmField val viewModel: DetailsViewModel,
    @JvmField val args: StartDetailsFragmentArgs,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** The screen's views; valid while they exist. */
    val detailsBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    override fun getHost(): StartDetailsFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new presenter is built with each view, and its saved state is restored before
        // inflation, as on the start screen.
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container)
        detailsBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        detailsBinding.header.title.visibility = View.VISIBLE
        // The header's icon adds the item to the favourites (or removes it).
        detailsBinding.header.icon.visibility = View.VISIBLE
        // The icon's selected look is not set here; the favorite collector below keeps it in step
        // with the view model.
        detailsBinding.header.icon.setOnClickListener { viewModel.toggleFavorite() }
        return detailsBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(detailsBinding, viewModel.loadingState)
        // The collectors run only while the view is at least STARTED, so none of them touches the
        // binding after the view is gone.
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both this collector and the next one rebuild the list. A new details value
                // changes the description and the film row; a season pick changes only the season
                // title and its episodes.
                launch { viewModel.details.collect { onUpdate() } }
                launch { viewModel.selectedSeason.collect { onUpdate() } }
                // The spinner mirrors loadingState, the same flow the presenter was bound to.
                launch { viewModel.loadingState.collect { detailsBinding.refreshLayout.isRefreshing = it } }
                launch { viewModel.favorite.collect { detailsBinding.header.icon.isSelected = it } }
                launch {
                    viewModel.stream.collect { request ->
                        if (request != null) {
                            // The request is cleared before playing so it is handled once. A
                            // re-collection after a restart then sees null and does not start
                            // playback again.
                            viewModel.stream.value = null
                            session.play(request)
                        }
                    }
                }
            }
        }
        // An id on the details shows they have loaded, so a screen that comes back with its
        // details kept skips the request.
        if (!viewModel.details.value.hasId()) onStateChanged(false)
    }

    override fun onStateChanged(force: Boolean) {
        // force is passed on unchanged, as on the start screen.
        viewModel.loadVodInfo(force)
    }

    /** Shows the details: description, then the chosen season and its episodes, or a film's own row. */
    override fun onUpdate() {
        // Both values are read fresh, so either collector draws the full current state.
        val info = viewModel.details.value
        val season = viewModel.selectedSeason.value
        detailsBinding.header.title.text = info.title
        TimeConstants.setupEpoxyController(detailsBinding.list) { controller ->
            if (info.description.isNotEmpty()) {
                val description = TextModel_()
                description.id("start_details_description")
                description.text = info.description
                controller.add(description)
            }
            // A non-empty season uid marks a chosen season. With none chosen, a film row is added
            // only when the details have an id and no seasons, so details that have not loaded
            // show at most a description.
            if (season.uid.isNotEmpty()) {
                val header = TextModel_()
                // The row is keyed by the season uid, so switching seasons gives the title row a
                // new id.
                header.id("start_details_season_" + season.uid)
                header.text = season.title
                header.clickListener = View.OnClickListener {
                    // The picker is pushed from this fragment's own nav controller, so it sits
                    // above startDetailsFragment on the back stack.
                    NavHostFragment.findNavController(fragment).navigate(R.id.startSeasonPickerFragment)
                }
                controller.add(header)
                for (episode in season.episodes) {
                    val row = TextModel_()
                    // For example, episode id 5 gives start_details_episode_5.
                    row.id("start_details_episode_" + episode.id)
                    row.text = episode.title
                    // Hands the episode to the view model; playback follows only when the view
                    // model posts to stream.
                    row.clickListener = View.OnClickListener { viewModel.play(episode) }
                    controller.add(row)
                }
            } else if (info.hasId() && info.seasons.isEmpty()) {
                // A film plays as a whole from its own row.
                val row = TextModel_()
                // The row is keyed by the details id; for example, 42 gives start_details_film_42.
                row.id("start_details_film_" + info.id)
                row.text = info.title
                // null stands for no episode.
                row.clickListener = View.OnClickListener { viewModel.play(null) }
                controller.add(row)
            }
        }
    }
}
