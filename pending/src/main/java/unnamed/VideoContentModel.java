/*
 * Epoxy model that shows one IviAdditionalData item in an IviContentHolder, setting the title text
 * and loading the preview image. Epoxy calls addTo to register the model, createNewHolder to make
 * the holder, and bind or bindModel to reach bindView. The ensureUnchanged hooks report changes
 * made after adding or during binding. equals and hashCode cover the base model state, the video
 * value and only whether onClick is set, so Epoxy diffing sees no change when one click listener
 * is swapped for another.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class VideoContentModel extends IviContentModel implements GeneratedModel {
    public IviAdditionalData video;

    public VideoContentModel(int i) {
        super(i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // Registers the model with the controller first, then runs the debug-mode add validation.
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void ensureUnchangedAfterAdd(int i, Object obj) {
        // Fails with this message when the model's state differs from what it was when added.
        validateStateUnchanged(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void ensureUnchangedDuringBind(int i, Object obj) {
        validateStateUnchanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final void bind(Object obj) {
        bindView((IviContentHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        boolean z2;
        if (obj == this) {
            return true;
        }
        // super.equals compares the IviContentModel state; the checks below add only the fields
        // declared or read here.
        if (!(obj instanceof VideoContentModel) || !super.equals(obj)) {
            return false;
        }
        VideoContentModel videoContentModel = (VideoContentModel) obj;
        IviAdditionalData iviAdditionalData = this.video;
        if (iviAdditionalData == null ? videoContentModel.video != null : !iviAdditionalData.equals(videoContentModel.video)) {
            return false;
        }
        // Only the presence of onClick is compared, never the listener instance itself.
        if (onClick == null) {
            z = true;
        } else {
            z = false;
        }
        if (videoContentModel.onClick == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z != z2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // With base hash h, video hash v and onClick set, the result is (h * 28629151 + v) * 961 +
        // 1; a null video contributes 0 and a null onClick adds nothing.
        int hashCode = super.hashCode() * 28629151;
        IviAdditionalData iviAdditionalData = this.video;
        int i2 = 0;
        if (iviAdditionalData != null) {
            i = iviAdditionalData.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 961;
        if (onClick != null) {
            i2 = 1;
        }
        return i3 + i2;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558505;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Overrides only to narrow the return to this model, so calls can be chained.
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        super.unbindView((IviContentHolder) obj);
    }

    @Override
    public final String toString() {
        return "IviContentModel_{video=" + this.video + ", onFocus=null, onClick=" + onClick + "}" + super.toString();
    }

    @Override
    public final void bindModel(EpoxyHolder epoxyHolder) {
        bindView((IviContentHolder) epoxyHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new IviContentHolder();
    }

    @Override
    public final void bindView(IviContentHolder holder) {
        String url;
        // Dereferences holder so that a null holder fails with NullPointerException before the
        // base bind runs.
        holder.getClass();
        super.bindView(holder);
        // The title view is resolved through the holder's delegated property at index 1.
        TextView textView = (TextView) holder.title.getValue(holder, IviContentHolder.delegatedProperties[1]);
        IviAdditionalData iviAdditionalData = this.video;
        if (iviAdditionalData != null) {
            textView.setText(iviAdditionalData.title);
            ImageView imageView = holder.getImageView();
            Lazy lazy = ImageUrls.lazyInstance;
            ImageView targetView = holder.getImageView();
            IviAdditionalData iviAdditionalData2 = this.video;
            if (iviAdditionalData2 != null) {
                // A missing preview leaves url null, and that null is still passed on to
                // buildImageUrlForView.
                IviPosterItem iviPosterItem = iviAdditionalData2.preview;
                if (iviPosterItem != null) {
                    url = iviPosterItem.url;
                } else {
                    url = null;
                }
                // Builds the image address from the target view, the preview URL and the "iviru"
                // tag, then loads it into the holder's image view.
                ImageLoader.load(imageView, ImageUrls.buildImageUrlForView(targetView, url, "iviru"));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        // A video that was never set is reported as an uninitialized "video" property, which
        // Kotlin's Intrinsics throws as UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("video");
        throw null;
    }
}
