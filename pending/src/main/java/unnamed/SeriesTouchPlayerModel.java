/*
 * Describes one episode card in an Epoxy list, holding an IviEpisode with selection, position and
 * download state, creating a MediaCardViewHolder for the episode touch layout and handing binding
 * to the inherited bindVideo. The model joins the list through addToController. Epoxy compares
 * models with equals and hashCode to decide which cards to rebind, so these two methods must cover
 * the same fields. The fail hooks report a model that was changed after being added or while being
 * bound.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;

public final class SeriesTouchPlayerModel extends VideoItemBinder2 implements GeneratedModel {

    @Override
    public final void failIfModelChangedDuringBind(int position, Object obj) {
        MediaCardViewHolder holder = (MediaCardViewHolder) obj;
        // Both fail hooks report only through fail with the adapter position, and the message says
        // which stage saw the change.
        fail(position, "The model was changed during the bind call.");
    }

    @Override
    public final void failIfModelChangedAfterAdd(int position, Object obj) {
        MediaCardViewHolder holder = (MediaCardViewHolder) obj;
        fail(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addToController(EpoxyController controller) {
        // The model is registered with the controller first, so the onAddedToController hook runs
        // on a model that is already in the list.
        controller.addInternal(this);
        onAddedToController(controller);
    }

    public SeriesTouchPlayerModel() {
        super();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SeriesTouchPlayerModel)) return false;
        // Base-class fields are checked before the fields below, so two models that differ only
        // there are unequal.
        if (!super.equals(o)) return false;
        SeriesTouchPlayerModel other = (SeriesTouchPlayerModel) o;
        if (selected != other.selected) return false;
        if (position != other.position) return false;
        // Click binders are compared only by presence. Replacing one listener with another
        // therefore leaves the models equal.
        if ((fetchPathBinder == null) != (other.fetchPathBinder == null)) return false;
        if (download != null ? !download.equals(other.download) : other.download != null) return false;
        if (downloadAvailable != other.downloadAvailable) return false;
        if ((fetchNewPathBinder == null) != (other.fetchNewPathBinder == null)) return false;

        IviEpisode ancestor = video;
        IviEpisode otherAncestor = other.video;

        // The episode is compared last, and two null episodes count as equal.
        return ancestor != null ? ancestor.equals(otherAncestor) : otherAncestor == null;
    }

    @Override
    public final int hashCode() {
        // Starting from the base hash keeps hashCode in step with the super.equals check.
        int result = super.hashCode();

        // 28629151 is 31^5
        result = 28629151 * result + (selected ? 1 : 0);
        // position is a long folded to int by xor of its halves, e.g. 4294967296 hashes to 1.
        result = 31 * result + (int) (position ^ (position >>> 32));
        // These fields mirror equals one for one, with binders again counted only by presence. A
        // field added to equals must be added here too.
        result = 31 * result + (fetchPathBinder != null ? 1 : 0);
        result = 31 * result + (download != null ? download.hashCode() : 0);
        result = 31 * result + (downloadAvailable ? 1 : 0);
        result = 31 * result + (fetchNewPathBinder != null ? 1 : 0);
        IviEpisode ancestor = video;
        result = 31 * result + (ancestor != null ? ancestor.hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new MediaCardViewHolder();
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.episode_touch_view;
    }

    @Override
    public final EpoxyModel setId(long id) {
        // Returns this model so calls can be chained.
        super.setId(id);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        // The holder is the one made by createNewHolder, and all the view work is done by the
        // inherited bindVideo.
        super.bindVideo((MediaCardViewHolder) obj);
    }

    @Override
    public final String toString() {
        // The binders are printed under the labels onClick and onDownloadClick, and the base
        // model's string follows the closing brace.
        return "IviSeriesTouchPlayerModel_{selected=" + selected +
                ", position=" + position +
                ", onClick=" + fetchPathBinder +
                ", download=" + download +
                ", downloadAvailable=" + downloadAvailable +
                ", onDownloadClick=" + fetchNewPathBinder +
                ", video=" + video +
                "}" + super.toString();
    }
}
