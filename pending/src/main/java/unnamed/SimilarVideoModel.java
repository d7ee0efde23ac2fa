/*
 * Describes one poster card in an Epoxy list of similar videos. It compares by video, size and
 * whether a click handler is set. On binding it loads the video's image sized to the card, plus a
 * badge overlay. addTo registers the model with the controller, and bind and bindHolder both end
 * in bindView, while unbind delegates to the parent. The badge spacing is fixed at construction
 * from the device's smallest screen width.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarVideoModel extends ImageCardModel implements GeneratedModel {
  public IviVodItem video;
  public final int margin;
  public final int innerSize;

  public SimilarVideoModel() {
    super(0);
    // A smallest width of at least 600dp is treated as a tablet
    boolean isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    // On a phone this gives a 3 dp margin and a 14 dp inner size, and on a tablet 4 dp and 18 dp,
    // converted to pixels once for the model's lifetime.
    this.margin = CommonUtils.dpToPx(isTablet ? 4.0f : 3.0f);
    this.innerSize = CommonUtils.dpToPx(isTablet ? 18.0f : 14.0f);
  }

  @Override
  public void checkUnchangedOnBind(int position, Object model) {
    PosterHolder holder = (PosterHolder)model;
    this.validateUnchanged(position, "The model was changed during the bind call.");
  }

  @Override
  public void checkUnchangedOnAdd(int position, Object model) {
    PosterHolder holder = (PosterHolder)model;
    this.validateUnchanged(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    this.checkAdded(controller);
  }

  @Override
  public void bind(Object in) {
    this.bindView(((PosterHolder)in));
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof SimilarVideoModel)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    SimilarVideoModel other = (SimilarVideoModel)o;
    IviVodItem videoObj = this.video;
    if(videoObj == null ? other.video != null : !videoObj.equals(other.video)) {
      return false;
    }
    // Only the presence of a click handler counts, so two models that differ only in their handler
    // instance are equal.
    return (this.size == null ? other.size == null : this.size.equals(other.size))
        && (this.onClick == null) == (other.onClick == null);
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5 and 961 is 31^2, following the field order of equals; onClick adds 1 when
    // set, matching its null-only test in equals.
    int result = super.hashCode() * 28629151 + (this.video == null ? 0 : this.video.hashCode());
    return (result * 31 + (this.size == null ? 0 : this.size.hashCode())) * 961
        + (this.onClick == null ? 0 : 1);
  }

  @Override
  public int getDefaultLayout() {
    return 2131558549;
  }

  @Override
  public EpoxyModel setId(long id) {
    super.setId(id);
    return this;
  }

  @Override
  public void unbind(Object in) {
    super.unbindView(((PosterHolder)in));
  }

  @Override
  public String toString() {
    return "IviSimilarModel_{video=" + this.video + ", size=" + this.size + ", onFocus="
        + null + ", onClick=" + this.onClick + "}" + super.toString();
  }

  @Override
  public void bindHolder(ModelHolder in) {
    this.bindView(((PosterHolder)in));
  }

  @Override
  public ModelHolder createHolder() {
    return new PosterHolder();
  }

  @Override
  public void bindView(PosterHolder holder) {
    super.bindView(holder);
    ImageView image = holder.getImageView();
    UrlConfig config = ImageUrls.config;
    int width = this.getItemSize().width;
    int height = this.getItemSize().height;
    IviVodItem videoObj = this.video;
    ForegroundImageView foregroundIV = null;
    // The video must be set before binding; otherwise a Kotlin uninitialized-property exception is
    // thrown.
    if(videoObj == null) {
      Intrinsics.throwUninitializedPropertyAccessException("video");
      throw null;
    }
    ImageLoader.load(image, ImageUrls.buildImageUrl(width, height, videoObj.getImageId(), "iviru"));
    ImageView view = holder.getImageView();
    // Only a ForegroundImageView gets the badge, placed using margin and margin plus innerSize;
    // other views show just the poster image.
    if(view instanceof ForegroundImageView) {
      foregroundIV = (ForegroundImageView)view;
    }
    if(foregroundIV != null) {
      ImageLoader.loadForeground(
          foregroundIV,
          ImageUrls.getBadgeUrl("iviru"),
          this.margin,
          this.margin + this.innerSize);
    }
  }
}
