/*
 * Handles a click in a download's popup menu: it closes the menu, then hands the stored value, as
 * an episode, to the details view model according to the chosen item.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;

/**
 * The menu of a kept download on the IVI details (kind 1, the first commit's
 * IviDetailsController.onItemClicked): "play" plays the downloaded copy on the app's player,
 * "remove" removes it through the download service (the details' download flow, which removes a
 * kept download). The value is the episode, or null for the film.
 */
public final class DownloadMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu menu;
    public final Object value;
    public final IviDetailsBinder owner;
    public final int kind;

    public DownloadMenuListener(PopupMenu menu, Object value, IviDetailsBinder owner, int kind) {
        this.menu = menu;
        this.value = value;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.menu.dismiss();
        // A null value casts without error, so the film's case reaches the view model as a null
        // episode; a non-null value of another type would throw ClassCastException.
        IviEpisode episode = (IviEpisode) this.value;
        if (item.getItemId() == R.id.download_menu_play) {
            this.owner.viewModel.playDownload(episode);
        } else {
            this.owner.viewModel.sendStatistics(episode);
        }
        // Returning true marks the click as consumed.
        return true;
    }
}
