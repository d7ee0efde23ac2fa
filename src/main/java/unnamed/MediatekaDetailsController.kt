/*
 * Drives the mediateka details screen. As on the list screen, the presenter is restored before the
 * home layout is inflated, and onViewCreated binds it to the loading state. While the view is
 * started, the screen redraws on every details or season change and mirrors loading into the
 * refresh spinner. It also saves playback progress and plays each stream request the model posts.
 * The play icon and the episode rows only call selectEpisode. Playback starts when a request
 * appears in the model's stream, which this screen hands to the activity's player.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaDetailsFragment

/**
 * The mediateka details screen's controller: on the home layout it shows the item's title in the
 * header, then its description, and for a series the chosen season's title (a click opens the season
 * picker, MediatekaSeasonPickerFragment) followed by its episodes.
 * The header's play icon plays the item (a film), an episode's row that episode, on the activity's
 * player ([player]). The details load from the url of [args]; pulling the list reloads them.
 */
class MediatekaDetailsController(
    @JvmField val fragment: MediatekaDetailsFragment,
    @JvmField val player: CollectionViewModel,
    @JvmField val viewModel: VodInfoViewModel,
    @JvmField val args: MediatekaDetailsArgs,
) : BaseBindingFragment(0), OptionsChangeListener, StateListener {

    /** Whether the "play" argument's playback has started. */
    private var autoPlayed = false

    /** The screen's views; valid while they exist. */
    val detailsBinding: FragmentHomeBinding
        get() = binding as FragmentHomeBinding

    override fun getHost(): MediatekaDetailsFragment = fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val presenter = HomePresenter(fragment, this, this, StateHolder3(0), 1)
        this.presenter = presenter
        presenter.restore(savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container)
        detailsBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        detailsBinding.header.title.visibility = View.VISIBLE
        detailsBinding.header.icon.setImageResource(R.drawable.ic_pip_play)
        // A null episode stands for the item itself, the film.
        detailsBinding.header.icon.setOnClickListener { viewModel.selectEpisode(null) }
        return detailsBinding.root
    }

    override fun onViewCreated(view: View) {
        (presenter as HomePresenter).bind(detailsBinding, viewModel.loadingState)
        val owner = viewOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both flows only signal a redraw; onUpdate reads their current values.
                launch { viewModel.vodState.collect { onUpdate() } }
                launch { viewModel.episodeStateRef.collect { onUpdate() } }
                launch { viewModel.loadingState.collect { detailsBinding.refreshLayout.isRefreshing = it } }
                // While the screen shows, the position of the stream it plays is kept every minute, and once more on leaving.
                launch {
                    // delay is where cancellation lands when the view drops below STARTED; it
                    // throws there, and the finally block does the last save.
                    try {
                        while (true) {
                            delay(PROGRESS_INTERVAL_MS)
                            keepProgress()
                        }
                    } finally {
                        keepProgress()
                    }
                }
                launch {
                    viewModel.stream.collect { request ->
                        if (request != null) {
                            viewModel.stream.value = null
                            player.play(request)
                        }
                    }
                }
            }
        }
        // An empty id means nothing is loaded yet, so a kept model with loaded details isn't
        // refetched.
        if (viewModel.vodState.value.id.isEmpty()) onStateChanged(false)
    }

    override fun onStateChanged(force: Boolean) {
        viewModel.loadVodInfo(force)
    }

    /** Shows the details: description, then the chosen season (the picked one, else the first) and its episodes. */
    override fun onUpdate() {
        val info = viewModel.vodState.value
        detailsBinding.header.title.text = info.title.normalText ?: info.title.originalText
        // A film plays from the header; a series from its episodes.
        detailsBinding.header.icon.visibility =
            if (info.id.isNotEmpty() && info.seasons.isEmpty()) View.VISIBLE else View.GONE
        // Opened to play (a dashboard or continue-watching item): the film, or the episode its continue data names.
        if (args.play && !autoPlayed && viewModel.playedId == null && info.id.isNotEmpty()) {
            // autoPlayed is set before the episode check, so only the first loaded state is tried;
            // a playedId already in the model also stops it.
            autoPlayed = true
            // The continue data comes from the fragment's own arguments, outside
            // MediatekaDetailsArgs. With none, from is null and no episode matches.
            val from = fragment.arguments?.getParcelable<VodContinueArg>("continue_watch_data")
            val episode = info.seasons.flatMap { it.episodes }.firstOrNull { it.id == from?.contentId }
            // A film always plays. A series plays only when the continue data names one of its
            // episodes; with no matching id, nothing plays.
            if (info.seasons.isEmpty() || episode != null) viewModel.selectEpisode(episode)
        }
        TimeConstants.setupEpoxyController(detailsBinding.list) { controller ->
            val description = info.description.normalText ?: info.description.originalText
            // A null description and an empty one both skip the row.
            if (!description.isNullOrEmpty()) {
                val row = TextModel_()
                row.id("mediateka_details_description")
                row.text = description
                controller.add(row)
            }
            val picked = viewModel.episodeStateRef.value
            // A picked season with no items falls back to the first season; a film has no seasons,
            // so it gets no header or episode rows.
            val season = if (picked.items.isNotEmpty()) picked else info.seasons.firstOrNull()
            if (season != null) {
                val header = TextModel_()
                header.id("picker_season_mediateka_" + season.displayTitle)
                header.text = season.displayTitle
                // The season header opens the picker through the fragment's own nav controller.
                header.clickListener = View.OnClickListener {
                    NavHostFragment.findNavController(fragment).navigate(R.id.mediatekaSeasonPickerFragment)
                }
                controller.add(header)
                for (episode in season.episodes) {
                    val row = TextModel_()
                    row.id("mediateka_details_episode_" + episode.id)
                    row.text = episode.title
                    row.clickListener = View.OnClickListener { viewModel.selectEpisode(episode) }
                    controller.add(row)
                }
            }
        }
    }

    /** Keeps the position of the activity's player when it plays the stream this screen started. */
    private fun keepProgress() {
        // Saves only when the activity's player is an ExoPlayback, this screen has started a
        // stream and the player still plays that stream's media id. Any mismatch skips the save,
        // for example after another screen took over the player.
        val exo = (player.playback.value as? MediaPlayerController.ExoPlayback)?.player ?: return
        val id = viewModel.playedId ?: return
        if (exo.currentMediaItem?.mediaId != id) return
        // duration can be C.TIME_UNSET before the player knows it; it is passed as read.
        viewModel.storeProgress(id, exo.currentPosition, exo.duration)
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 60_000L
    }
}
