/*
 * Coroutine flow collector whose reaction depends on kind. Kind 0 takes a Boolean and swaps the
 * fragment's icon image. Kind 2 takes a Set and shows the empty-state container when the set is
 * non-empty, hiding it otherwise. Kind 1 (List) and the other kinds (Map) only refresh. Each path
 * ends by calling fragment.update and returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class StateCollector implements ValueCollector {
   public final int kind;
   public final StateFragment fragment;

   public StateCollector(CoroutineScope scope, StateFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final Object invoke(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0:
         // value must be a non-null Boolean, or the cast or unboxing throws.
         boolean checked = ((Boolean)value).booleanValue();
         AppCompatImageView icon = (AppCompatImageView) this.fragment.getBinding().content.ivIcon;
         int imageRes;
         // Chooses between two drawable resource ids according to the flag.
         if(checked) {
            imageRes = 2131230882;
         } else {
            imageRes = 2131230883;
         }

         icon.setImageResource(imageRes);
         this.fragment.update();
         break;
      case 1:
         List list = (List)value;
         this.fragment.update();
         break;
      case 2:
         Set items = (Set)value;
         FrameLayout container = (FrameLayout) this.fragment.getBinding().emptyState.container;
         boolean hasItems;
         if(!items.isEmpty()) {
            hasItems = true;
         } else {
            hasItems = false;
         }

         // A non-empty set makes the container VISIBLE; an empty one makes it GONE, so it takes no
         // layout space.
         container.setVisibility(hasItems ? View.VISIBLE : View.GONE);
         this.fragment.update();
         break;
      default:
         Map map = (Map)value;
         this.fragment.update();
      }

      return Unit.INSTANCE;
   }
}
