/*
 * Handles clicks on items of an Epoxy list owned by an IviDetailsController, with behaviour fixed
 * by kind. Kind 0 passes the clicked VideoContentModel's video to playTrailer. Any other kind
 * opens the season screen for the current VOD entry from the owner fragment's view.
 */
package unnamed;

import android.view.View;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.collections.CollectionsKt;

public final class ClickHandler implements sy2 {
    public final IviDetailsController owner;
    public final int kind;

    public ClickHandler(IviDetailsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void o(EpoxyModel item, Object obj, View v, int position) {
        // Each instance serves one model type, so a model or holder of another type throws
        // ClassCastException at the casts.
        switch (kind) {
            case 0:
                VideoContentModel videoContentModel = (VideoContentModel) item;
                VideoHolder videoHolder = (VideoHolder) obj;
                IviAdditionalData video = videoContentModel.video;
                // getClass() throws NullPointerException when the video is null, before
                // playTrailer runs.
                video.getClass();
                this.owner.playTrailer(video);
                break;

            default:
                InfoRowModel infoRowModel = (InfoRowModel) item;
                InfoRowHolder infoViewHolder = (InfoRowHolder) obj;

                IviVodViewModel model = this.owner.viewModel;
                IviVodInfo vodInfo = (IviVodInfo) model.vodInfoFlow.getValue();

                // An entry without an id counts as not loaded, and the click does nothing.
                vodInfo = vodInfo.hasId() ? vodInfo : null;
                if (vodInfo != null) {
                    IviSeason season = (IviSeason) model.seasonState.getValue();
                    // A season id of zero or below means none is selected, so the entry's first
                    // season is used; CollectionsKt.first throws NoSuchElementException on an
                    // empty list.
                    season = season.id > 0 ? season : null;
                    if (season == null) {
                        season = (IviSeason) CollectionsKt.first(vodInfo.seasons);
                    }

                    View view = owner.fragment.getView();
                    // Navigation is skipped while the fragment has no view.
                    if (view != null) {
                        zs.u(view).d(new IviSeasonDirections(vodInfo, season));
                    }
                }
                break;
        }
    }
}
