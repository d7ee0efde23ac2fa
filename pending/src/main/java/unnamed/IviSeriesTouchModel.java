/*
 * Epoxy model for an episode card that binds a MediaCardViewHolder through the parent binder and
 * defines equality over its own fields plus the parent's. Each validation hook passes t a message
 * naming the stage at which a change was caught. c adds the model to the controller before calling
 * d on it.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;

public final class IviSeriesTouchModel extends VideoItemBinder2 implements GeneratedModel {
  @Override
  public final void b(int i, Object obj) {
    MediaCardViewHolder holder = (MediaCardViewHolder) obj;
    t(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void a(int i, Object obj) {
    MediaCardViewHolder holder = (MediaCardViewHolder) obj;
    t(i, "The model was changed during the bind call.");
  }

  @Override
  public final void s(Object obj) {
    super.bindHolder((MediaCardViewHolder) obj);
  }

  @Override
  public final EpoxyModel l(long j) {
    super.l(j);
    return this;
  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final EpoxyHolder v() {
    return new MediaCardViewHolder();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof IviSeriesTouchModel) || !super.equals(obj)) {
      return false;
    }
    IviSeriesTouchModel other = (IviSeriesTouchModel) obj;
    // Click callbacks count only by whether they are set, so replacing one listener with another
    // does not make two models unequal.
    if (this.selected == other.selected && this.position == other.position && (this.onClick == null) == (other.onClick == null)) {
      Download download = this.download;
      Download otherDownload = other.download;
      if (download != null ? download.equals(otherDownload) : otherDownload == null) {
        if (this.downloadAvailable != other.downloadAvailable || (this.onDownloadClick == null) != (other.onDownloadClick == null)) {
          return false;
        }
        IviEpisode video = this.video;
        IviEpisode otherVideo = other.video;
        if (video != null) {
          return video.equals(otherVideo);
        }
        return otherVideo == null;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mirrors equals: each callback adds only 0 or 1, and the long position is folded into an int
    // by XOR of its high and low halves. For example, position 2^32 + 1 gives (2^32 + 1) ^ 1 =
    // 2^32, which casts to 0.
    int result = (super.hashCode() * 28629151 + (this.selected ? 1 : 0)) * 31;
    long j = this.position;
    int i = ((result + (int) (j ^ (j >>> 32))) * 31 + (this.onClick != null ? 1 : 0)) * 31;
    Download download = this.download;
    return ((((((i + (download != null ? download.hashCode() : 0)) * 31) + (this.downloadAvailable ? 1 : 0)) * 31) + (this.onDownloadClick == null ? 0 : 1)) * 31) + (this.video != null ? this.video.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Parent state is appended after the closing brace.
    return "IviSeriesTouchModel_{selected=" + this.selected + ", position=" + this.position + ", onClick=" + this.onClick + ", download=" + this.download + ", downloadAvailable=" + this.downloadAvailable + ", onDownloadClick=" + this.onDownloadClick + ", video=" + this.video + "}" + super.toString();
  }
}
