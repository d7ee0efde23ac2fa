/*
 * Epoxy model for a row using the item_list_row_empty_text layout, carrying a title and an onClick
 * value from BaseEmptyTextTouchModel. onPreBind and onBind only check that the model was not
 * changed after being added to a controller, unbind clears the view's click listener, and addTo
 * registers the model with the controller and then attaches it. Equality and hashing use the
 * title's value but only whether onClick is set, so replacing one listener with another does not
 * count as a change.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;

public final class EmptyTextTouchModel extends BaseEmptyTextTouchModel implements GeneratedModel {
   @Override
   public final void onBind(int position, Object obj) {
      EmptyTextTouchHolder holder = (EmptyTextTouchHolder)obj;

      this.checkUnchanged(position, "The model was changed during the bind call.");
   }

   @Override
   public final void onPreBind(int position, Object obj) {
      EmptyTextTouchHolder holder = (EmptyTextTouchHolder)obj;

      this.checkUnchanged(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final ModelHolder createNewHolder() {
      return new EmptyTextTouchHolder();
   }

   @Override
   public final String toString() {
      return "EmptyTextTouchModel_{title=" + this.title + ", onClick=" + this.onClick + "}" + super.toString();
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      return R.layout.item_list_row_empty_text;
   }

   @Override
   public final void unbind(Object obj) {
      EmptyTextTouchHolder holder = (EmptyTextTouchHolder)obj;
      // Clears the listener so a recycled view does not keep calling this model's handler.
      holder.getView().setOnClickListener(null);
   }

   @Override
   public final void addTo(EpoxyController modelController) {
      modelController.addInternal(this);
      this.attachTo(modelController);
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof EmptyTextTouchModel) {
            if (!super.equals(o)) {
               return false;
            }

            BaseEmptyTextTouchModel that = (BaseEmptyTextTouchModel)o;

            if (this.title != null) {
               if (!this.title.equals(that.title)) {
                  return false;
               }
            } else if (that.title != null) {
               return false;
            }

            // Listeners are compared by presence only, which matches the 1-or-0 term in hashCode.
            if ((this.onClick == null) != (that.onClick == null)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return ((super.hashCode() * 28629151 + (this.title != null ? this.title.hashCode() : 0)) * 31 + (this.onClick != null ? 1 : 0));
   }
}
