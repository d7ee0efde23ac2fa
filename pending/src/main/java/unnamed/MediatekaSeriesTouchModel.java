/*
 * An Epoxy model for a media card that compares, hashes and prints its bound data so Epoxy's
 * diffing can tell when the card must be rebound. Equality and hashCode cover the base model, then
 * video, origin, selected, position and download by value and downloadAvailable as a flag, while
 * the two click listeners count only by whether they are set. The controller adds the model
 * through addTo, makes holders with createNewHolder and binds them through bind. A change made
 * after adding or during binding ends in throwModelChanged with the index involved.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;

public final class MediatekaSeriesTouchModel extends VideoItemBinder implements GeneratedModel {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediatekaSeriesTouchModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MediatekaSeriesTouchModel that = (MediatekaSeriesTouchModel) o;
        if ((this.video != null ? !this.video.equals(that.video) : that.video != null)) {
            return false;
        }
        if ((this.origin != null ? !this.origin.equals(that.origin) : that.origin != null)) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        // Listeners count only as present or absent, so replacing one non-null handler with
        // another leaves the models equal and triggers no rebind.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        if ((this.download != null ? !this.download.equals(that.download) : that.download != null)) {
            return false;
        }
        if (downloadAvailable != that.downloadAvailable) {
            return false;
        }
        if ((onDownloadClick == null) != (that.onDownloadClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (origin != null ? origin.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        // Folds the 64-bit position into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does.
        result = 31 * result + (int) (position ^ (position >>> 32));
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (download != null ? download.hashCode() : 0);
        result = 31 * result + (downloadAvailable ? 1 : 0);
        result = 31 * result + (onDownloadClick != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MediatekaSeriesTouchModel_{"
                + "video=" + video
                + ", origin=" + origin
                + ", selected=" + selected
                + ", position=" + position
                + ", onClick=" + onClick
                + ", download=" + download
                + ", downloadAvailable=" + downloadAvailable
                + ", onDownloadClick=" + onDownloadClick
                + "}"
                + super.toString();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller before the onAddedTo hook runs, so the hook sees the model
        // already added.
        controller.addInternal(this);
        onAddedTo(controller);
    }

    @Override
    public final ModelHolder createNewHolder() {
        return new MediaCardViewHolder();
    }

    @Override
    public final MediaCardViewHolderOrBuilder id(long id) {
        // Returns this under the builder type so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final void bind(Object p0) {
        // createNewHolder always returns a MediaCardViewHolder, so this cast holds for holders
        // this model made.
        super.bind((MediaCardViewHolder) p0);
    }

    @Override
    public final void onModelChangedBeforeBind(int previousIndex, Object item) {
        MediaCardViewHolder item2 = (MediaCardViewHolder) item;
        throwModelChanged(previousIndex, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void onModelChangedDuringBind(int newIndex, Object item) {
        MediaCardViewHolder item2 = (MediaCardViewHolder) item;
        throwModelChanged(newIndex, "The model was changed during the bind call.");
    }

}
