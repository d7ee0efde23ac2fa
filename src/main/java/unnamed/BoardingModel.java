/*
 * Epoxy model for one onboarding card: it holds a BoardingPage, binds its image, title, HTML
 * description and guideline position into a BoardingHolder, and clears the image on unbind.
 * Equality and hashing combine the item with Epoxy's base state, and the pre- and post-bind hooks
 * check that the model was not mutated after being added. The item must be set before binding,
 * since bindView reads it without a null check.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;
import tv.evrodor.kartinatv.R;
import kotlin.reflect.KProperty;

public final class BoardingModel extends EpoxyModelWithHolder implements GeneratedModel {
    public BoardingPage item;

    @Override
    public final void handlePostBind(Object obj, int i) {
        BoardingHolder holder = (BoardingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        BoardingHolder holder = (BoardingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        super.addTo(modelController);
        // Registers with the controller through the base call first, then runs Epoxy's debug
        // validation on that addition.
        addWithDebugValidation(modelController);
    }

    @Override
    public final void bind(Object obj) {
        BoardingHolder holder = (BoardingHolder) obj;
        bindView(holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardingModel) || !super.equals(obj)) {
            return false;
        }
        BoardingModel boardingModel = (BoardingModel) obj;
        BoardingPage item = this.item;
        BoardingPage otherItem = boardingModel.item;
        // Null-safe item comparison: two null items count as equal, a null and a non-null do not.
        if (item != null) {
            if (!item.equals(otherItem)) {
                return false;
            }
        } else if (otherItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash with the item's; a null item contributes 0.
        int hashCode = (super.hashCode() * 28629151) + (this.item != null ? this.item.hashCode() : 0);
        return hashCode;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_card_onboarding;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        BoardingHolder holder = (BoardingHolder) obj;
        // Hands the card's ImageView to ImageLoader.clear when the view is unbound.
        ImageLoader.clear((ImageView) holder.image.getValue(holder, BoardingHolder.$$delegatedProperties[0]));
    }

    @Override
    public final String toString() {
        return "BoardingModel_{item=" + this.item + "}" + super.toString();
    }

    /**
     * Takes the same path as bind: both end in bindView.
     */
    public final void bindHolder(EpoxyHolder epoxyHolder) {
        BoardingHolder holder = (BoardingHolder) epoxyHolder;
        bindView(holder);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new BoardingHolder();
    }

    public final void bindView(BoardingHolder holder) {
        BoundView imageBinding = holder.image;
        BoundView guidelineBinding = holder.guideline;
        // Delegated property indices: 0 image, 1 title, 2 description, 3 guideline.
        KProperty[] properties = BoardingHolder.$$delegatedProperties;
        ((Guideline) guidelineBinding.getValue(holder, properties[3])).setGuidelinePercent(this.item.compact ? 0.45f : 0.5f);
        // The guideline just set sits at 45% for compact pages, 50% otherwise. Resources come from
        // the image view to load the description string, which is parsed as HTML in legacy mode
        // (flag 0).
        Resources resources = ((ImageView) imageBinding.getValue(holder, properties[0])).getResources();
        ((ImageView) imageBinding.getValue(holder, properties[0])).setImageResource(this.item.imageRes);
        ((TextView) holder.title.getValue(holder, properties[1])).setText(this.item.title);
        ((TextView) holder.description.getValue(holder, properties[2])).setText(Html.fromHtml(resources.getString(this.item.descriptionRes), 0));
    }
}
