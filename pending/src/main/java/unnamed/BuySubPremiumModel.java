/*
 * Epoxy model for one clickable list item that shows two HTML-formatted resource strings on a
 * fixed background. The controller adds it through addTo, and binding runs bindViews on a
 * BuySubPremiumHolder. Unbinding removes the click listener so a recycled view does not keep it.
 * setOnClick records a mutation before it stores the listener, so the validateUnchanged checks in
 * the onModelChanged callbacks can catch a change made after the model was added.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Html;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.reflect.KProperty;

public final class BuySubPremiumModel extends EpoxyModelWithHolder implements GeneratedModel {
    public WrappedEpoxyModelClickListener onClick;

    @Override
    public final void onModelChangedDuringBind(int i, Object obj) {
        BuySubPremiumHolder buySubPremiumHolder = (BuySubPremiumHolder) obj;
        validateUnchanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final void onModelChangedBeforeBind(int i, Object obj) {
        BuySubPremiumHolder buySubPremiumHolder = (BuySubPremiumHolder) obj;
        validateUnchanged(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        modelController.addInternal(this);
        // The model is registered with the controller first, then validated against it.
        validateAdded(modelController);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Listeners are compared only by whether they are null, so two models holding different
        // non-null listeners are equal and swapping one listener for another is not seen as a
        // model change.
        return obj == this || ((obj instanceof BuySubPremiumModel) && super.equals(obj) && (this.onClick == null) == (((BuySubPremiumModel) obj).onClick == null));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals: only the nullness of onClick adds 1 to the parent hash.
        return super.hashCode() * 28629151 + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558487;
    }

    @Override
    public final EpoxyModel setId(long id) {
        super.setId(id);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        bindViews((BuySubPremiumHolder) obj);
    }

    @Override
    public final void unbind(Object obj) {
        BuySubPremiumHolder buySubPremiumHolder = (BuySubPremiumHolder) obj;
        buySubPremiumHolder.getClass();
        // Clears the item view's listener so the recycled view no longer calls this model's click
        // handler.
        buySubPremiumHolder.getView().setOnClickListener(null);
    }

    @Override
    public final void onVisibilityChanged(Object obj) {
        BuySubPremiumHolder buySubPremiumHolder = (BuySubPremiumHolder) obj;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BuySubPremiumModel_{onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final BaseHolder buildHolder() {
        return new BuySubPremiumHolder();
    }

    @Override
    public final void bindHolder(BaseHolder baseHolder) {
        bindViews((BuySubPremiumHolder) baseHolder);
    }

    @Override
    public final void unbindHolder(BaseHolder baseHolder) {
        BuySubPremiumHolder buySubPremiumHolder = (BuySubPremiumHolder) baseHolder;
        buySubPremiumHolder.getClass();
        buySubPremiumHolder.getView().setOnClickListener(null);
    }

    public final void setOnClick(OnModelClickListener clickListener) {
        onMutation();
        // A null argument clears the listener; otherwise the Epoxy listener is wrapped so a plain
        // View click can reach it.
        this.onClick = clickListener == null ? null : new WrappedEpoxyModelClickListener(clickListener);
    }

    public final void bindViews(BuySubPremiumHolder buySubPremiumHolder) {
        buySubPremiumHolder.getClass();
        BoundView boundView = buySubPremiumHolder.primaryText;
        KProperty[] propertyDelegateArr = BuySubPremiumHolder.delegatedProperties;
        // Resources come from the bound TextView, so both strings resolve against that view's
        // context.
        Resources resources = ((TextView) boundView.getValue(buySubPremiumHolder, propertyDelegateArr[0])).getResources();
        ((TextView) boundView.getValue(buySubPremiumHolder, propertyDelegateArr[0])).setText(Html.fromHtml(resources.getString(2132017219), 0));
        ((TextView) buySubPremiumHolder.secondaryText.getValue(buySubPremiumHolder, propertyDelegateArr[1])).setText(Html.fromHtml(resources.getString(2132017218), 0));
        buySubPremiumHolder.getView().setBackgroundResource(2131231361);
        // Set on the whole item view; it is null when no click listener was given.
        buySubPremiumHolder.getView().setOnClickListener(this.onClick);
    }
}
