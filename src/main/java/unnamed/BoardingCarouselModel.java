/*
 * Epoxy model for a horizontal SnapRecyclerView carousel that is built in code instead of from a
 * layout. The setProps bits record which attributes were chosen, and addTo requires the models
 * bit. bind with a previous model applies only what changed, bindProps applies every attribute,
 * and unbind clears the view and drops the scroll listener that binding added. equals, hashCode
 * and toString vary only with paddingDp and models, since every other attribute is a constant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.BitSet;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class BoardingCarouselModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bits 3, 4 and 5 pick the padding form (resource, dp or Padding object), bits 1 and 2 pick
     * the on-screen view count or the prefetch count, and bit 6 marks models as set.
     */
    public final BitSet setProps = new BitSet(7);
    /**
     * -1 is also what bindProps passes to setPaddingDp when no padding bit is set.
     */
    public int paddingDp = -1;
    /**
     * Each model has its own listener, so a rebind removes the previous model's listener and adds
     * this one.
     */
    public final CarouselExtra extraConfig = new CarouselExtra();
    public ArrayList models;

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        super.addTo(modelController);
        // The models check runs after the model is added, so a missing list is reported through
        // Errors.fail only once the model is attached.
        addWithDebugValidation(modelController);

        if (!setProps.get(6)) {
            Errors.fail("A value is required for setModels");
        }
    }

    @Override
    public final void unbind(Object viewObject) {
        SnapRecyclerView view = (SnapRecyclerView) viewObject;
        view.clear();
        view.removeOnScrollListener(extraConfig);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object model, int position) {
        // Props must not change between addTo and bind, or this validation reports the change for
        // this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object model, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the carousel take a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        SnapRecyclerView view = new SnapRecyclerView(parent.getContext(), null);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Items run left to right, since reverseLayout is false, and the carousel fills its parent
        // in both directions.
        view.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public final void bind(Object view) {
        bindProps((SnapRecyclerView) view);
    }

    @Override
    public final void bind(Object viewObject, EpoxyModel previousModelObject) {
        SnapRecyclerView view = (SnapRecyclerView) viewObject;
        // Without a previous model of this class there is nothing to compare, so every prop is
        // applied.
        if (!(previousModelObject instanceof BoardingCarouselModel)) {
            bindProps(view);
            return;
        }

        BoardingCarouselModel previousModel = (BoardingCarouselModel) previousModelObject;
        BitSet diffProps = previousModel.setProps;

        // With bit 3 set, padding is left alone here. Otherwise the dp value is applied again only
        // when it changed, the Padding object only when the previous model lacked bit 5, and the
        // dp value also when the previous model used any padding form and this one uses none.
        if (!setProps.get(3)) {
            if (setProps.get(4)) {
                if (paddingDp != previousModel.paddingDp) {
                    view.setPaddingDp(paddingDp);
                }
            } else if (setProps.get(5)) {
                if (!diffProps.get(5)) {
                    view.setPadding(null);
                }
            } else if (diffProps.get(3) || diffProps.get(4) || diffProps.get(5)) {
                view.setPaddingDp(paddingDp);
            }
        }

        if (setProps.get(1)) {
            if (Float.compare(0, 0) != 0) {
                view.setNumViewsToShowOnScreen(0);
            }
        } else if (!setProps.get(2) && (diffProps.get(1) || diffProps.get(2))) {
            view.setNumViewsToShowOnScreen(0);
        }

        // This null-safe comparison calls setModels only when the list differs from the previous
        // model's list.
        if (models != null ? !models.equals(previousModel.models) : previousModel.models != null) {
            view.setModels(models);
        }

        // The previous listener is removed first, so the two models' listeners are never both
        // attached.
        view.removeOnScrollListener(previousModel.extraConfig);
        view.addOnScrollListener(extraConfig);
    }

    public final void bindProps(SnapRecyclerView view) {
        view.getClass();
        // Padding precedence is bit 3, then 4, then 5, and with none set it falls back to
        // paddingDp, which defaults to -1.
        if (setProps.get(3)) {
            view.setPaddingRes(0);
        } else if (setProps.get(4)) {
            view.setPaddingDp(paddingDp);
        } else if (setProps.get(5)) {
            view.setPadding(null);
        } else {
            view.setPaddingDp(paddingDp);
        }
        view.setHasFixedSize(false);

        // Bit 1 sets the on-screen count and bit 2 the prefetch count; with neither set, the
        // on-screen count is still set to 0.
        if (setProps.get(1)) {
            view.setNumViewsToShowOnScreen(0);
        } else if (setProps.get(2)) {
            view.setInitialPrefetchItemCount(0);
        } else {
            view.setNumViewsToShowOnScreen(0);
        }

        view.setModels(models);
        view.addOnScrollListener(extraConfig);
    }

    @Override
    public final String toString() {
        return "BoardingCarouselModel_{" +
                "hasFixedSize_Boolean=" + false +
                ", numViewsToShowOnScreen_Float=" + 0.0F +
                ", initialPrefetchItemCount_Int=" + 0 +
                ", paddingRes_Int=" + 0 +
                ", paddingDp_Int=" + paddingDp +
                ", padding_Padding=" + null +
                ", models_List=" + models +
                "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoardingCarouselModel)) return false;
        if (!super.equals(o)) return false;

        BoardingCarouselModel that = (BoardingCarouselModel) o;

        if (Float.compare(0.0F, 0.0F) != 0) return false;
        if (paddingDp != that.paddingDp) return false;
        return models != null ? models.equals(that.models) : that.models == null;
    }

    @Override
    public final int hashCode() {
        // Only the super hash, paddingDp and models vary the result, combined as (super *
        // -196513505 + paddingDp) * 961 + modelsHash in wrapping int arithmetic.
        int result = (super.hashCode() * -196513505 + paddingDp) * 961;
        return result + (models != null ? models.hashCode() : 0);
    }
}
