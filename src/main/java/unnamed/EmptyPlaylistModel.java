/*
 * Epoxy model with no data fields of its own. It creates a plain ModelHolder and uses a fixed
 * layout resource. Epoxy's debug validation runs when it is added and again before and after bind,
 * so a model changed after being added to the controller is reported with a message naming the
 * stage.
 */
package unnamed;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class EmptyPlaylistModel extends EpoxyModelWithHolder implements GeneratedModel {

   public EmptyPlaylistModel() {
   }

   /**
    * Checks after binding that the model was not changed during the bind call.
    */
   public void handlePostBind(Object holder, int position) {
      ModelHolder modelHolder = (ModelHolder)holder;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Checks before binding that the model was not changed since it was added to the controller.
    */
   public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
      ModelHolder modelHolder = (ModelHolder)holder;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void addTo(EpoxyController controller) {
      // The model is added to the controller before addWithDebugValidation runs.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   /**
    * Equal only to another EmptyPlaylistModel that the base class also finds equal; there are no
    * fields of its own to compare.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      boolean isModel = other instanceof EmptyPlaylistModel;
      boolean result = false;
      if (isModel) {
         if (!super.equals(other)) {
            return false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      // 923521 equals 31 to the fourth power; with no fields of its own, the hash is the base hash
      // times that constant.
      return super.hashCode() * 923521;
   }

   public int getDefaultLayout() {
      return 2131558504;
   }

   /**
    * Delegates to the base id setter and returns this same model.
    */
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public void unbind(Object holder) {
      ModelHolder modelHolder = (ModelHolder)holder;
   }

   public String toString() {
      return "EmptyPlaylistModel_{}".concat(super.toString());
   }

   public ModelHolder createNewHolder(ViewParent parent) {
      return new ModelHolder();
   }
}
