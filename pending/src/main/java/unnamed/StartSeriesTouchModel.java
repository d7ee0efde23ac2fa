/*
 * Epoxy model for a media card bound to a MediaCardViewHolder. It checks that the model is not
 * mutated between being added to the controller and binding, or during binding. Its equals and
 * hashCode cover the video, selection, position, download state and whether the click handlers are
 * present, so Epoxy diffing rebinds only when one of these differs.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class StartSeriesTouchModel extends VideoEpoxyModel implements GeneratedModel {
   @Override
   public void afterBind(int index, Object object) {
      MediaCardViewHolder holder = (MediaCardViewHolder)object;
      // Throws if any hashed field changed while the holder was being bound.
      validateUnchanged(index, "The model was changed during the bind call.");
   }

   @Override
   public void beforeBind(int index, Object object) {
      MediaCardViewHolder holder = (MediaCardViewHolder)object;
      validateUnchanged(index, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public void addTo(EpoxyController controller) {
      // Registers with the controller first, then runs the validation that records this model's
      // state for the later bind checks.
      controller.addInternal(this);
      addWithValidation(controller);
   }

   @Override
   public EpoxyHolder createNewHolder() {
      return new MediaCardViewHolder();
   }

   @Override
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void unbind(Object o) {
      super.unbindHolder((MediaCardViewHolder)o);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof StartSeriesTouchModel)) return false;
      if (!super.equals(o)) return false;
      StartSeriesTouchModel that = (StartSeriesTouchModel)o;
      // Click handlers are compared only by being null or not, so swapping one listener for
      // another counts as no change and triggers no rebind.
      return (video != null ? video.equals(that.video) : that.video == null) &&
             selected == that.selected &&
             position == that.position &&
             ((onClick == null) == (that.onClick == null)) &&
             (download != null ? download.equals(that.download) : that.download == null) &&
             downloadAvailable == that.downloadAvailable &&
             ((onDownloadClick == null) == (that.onDownloadClick == null));
   }

   @Override
   public final int hashCode() {
      // 923521 is 31^4
      int result = super.hashCode() * 923521;
      result = 31 * result + (video != null ? video.hashCode() : 0);
      result = 31 * result + (selected ? 1 : 0);
      result = 31 * result + (int)(position ^ (position >>> 32));
      // Handlers add only 1 or 0, which keeps hashCode consistent with the presence-only check in
      // equals.
      result = 31 * result + (onClick != null ? 1 : 0);
      result = 31 * result + (download != null ? download.hashCode() : 0);
      result = 31 * result + (downloadAvailable ? 1 : 0);
      result = 31 * result + (onDownloadClick != null ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      // The superclass text is appended after the closing brace, so the model's own fields come
      // first.
      return "StartSeriesTouchModel_{" +
              "video=" + video +
              ", selected=" + selected +
              ", position=" + position +
              ", onClick=" + onClick +
              ", download=" + download +
              ", downloadAvailable=" + downloadAvailable +
              ", onDownloadClick=" + onDownloadClick +
              "}" + super.toString();
   }
}
