/*
 * Runs one of several callbacks chosen by kind when invoked with a value, and every branch returns
 * Unit. self is the object the chosen case acts on and value is its argument, which kinds 0, 1, 2
 * and 7 ignore. Each case casts self and value to the types it needs, so a kind paired with the
 * wrong self fails with ClassCastException. The cases cover completion, cancelling an animator,
 * unbinding a service, list selection, building a share-invite carousel model, and consuming
 * one-shot events that update a selection screen, navigate with a password request, or show a
 * toast and close a settings screen.
 */
package unnamed;
// Kinds of MultiCaseCallback that wait for their screens; kind 8 (the settings screen) is in src/main/java/unnamed/MultiCaseCallback.java.

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MultiCaseCallbackRest implements ValueHandler {
   /**
    * Values 0 to 9 pick a case; any other value falls to the default position-picker branch.
    */
   public final int kind;
   public final Object self;

   public MultiCaseCallbackRest(int kind, Object self) {
      this.kind = kind;
      this.self = self;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            ((CompletionTarget) this.self).onCompleted();
            return unit;
         case 1:
            ((Animator) this.self).cancel();
            return unit;
         case 2: {
            ServiceBinder binder = (ServiceBinder) this.self;
            try {
               // The state is set to 3 before unbinding, and connection and service are cleared
               // afterwards so a repeat call skips unbindService; any Throwable is swallowed,
               // leaving the fields as far as they got.
               binder.state = 3;
               if ((BinderConnection) binder.connection != null) {
                  BinderLog.debug("Unbinding from service.");
                  ((Context) binder.context).unbindService((BinderConnection) binder.connection);
                  binder.connection = null;
               }
               binder.service = null;
            } catch (Throwable ignored) {
            }
            return unit;
         }
         // Kinds 3, 4 and the default need value to be a non-null Integer, since it is unboxed for
         // the selected position.
         case 3:
            ((PositionSelector) this.self).list.setSelectedPosition(((Integer) value).intValue());
            return unit;
         case 4:
            ((PositionChooser) this.self).list.setSelectedPosition(((Integer) value).intValue());
            return unit;
         case 5: {
            ModelCollector collector = (ModelCollector) value;
            collector.key("home_block_carousel_touch_share_invite");
            CarouselBlock block = (CarouselBlock) this.self;
            ShareInviteModel model = new ShareInviteModel();
            ModelStyle style = ((StyleHolder) Styles.holder.getValue()).style;
            model.onMutation();
            model.style = style;
            model.id("home_block_carousel_item_touch_share_invite");
            // The first carousel item's id, or 0 when there is none
            int itemId = 0;
            CarouselItem first = (CarouselItem) Lists.firstOrNull(block.items);
            if (first != null) {
               Long id = first.id;
               if (id != null) {
                  // The long id is cast to int, so 7L gives 7, while an id outside int range keeps
                  // only its low 32 bits.
                  itemId = (int) id.longValue();
               }
            }
            model.onMutation();
            model.itemId = itemId;
            IndexedAction action = new IndexedAction(16);
            model.onMutation();
            model.clickListener = new ActionWrapper(action);
            collector.add(model);
            return unit;
         }
         case 6: {
            Event event = (Event) value;
            SelectionFragment fragment = (SelectionFragment) this.self;
            // An event yields its content only once, so a null event or one already handled leaves
            // the screen unchanged; cases 8 and 9 follow the same rule.
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  SelectionItem item = (SelectionItem) content;
                  ((SelectionAdapter) fragment.adapter).update(false, item);
                  ((AppCompatTextView) fragment.getBinding().header.title).setText(Strings.trim(item.name).toString());
                  LayoutHelper.apply(fragment.getBinding(), fragment.getLayoutState());
               }
            }
            return unit;
         }
         case 7:
            ((Continuation) this.self).resume(unit);
            return unit;
         case 8: {
            Event event = (Event) value;
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  PasswordRequest request = (PasswordRequest) content;
                  View view = (View) this.self;
                  Navigator navigator = NavigationUtils.findNavigator(view);
                  long password = request.password;
                  int type = request.type;
                  HashMap<String, Object> arguments = new HashMap<>();
                  arguments.put("password", password);
                  arguments.put("type", type);
                  NavigationOptions options = NavDefaults.options();
                  Bundle bundle = new Bundle();
                  // Both keys were just put, so each check passes, and the password goes into the
                  // bundle as a long and the type as an int.
                  if (arguments.containsKey("password")) {
                     bundle.putLong("password", (Long) arguments.get("password"));
                  }
                  if (arguments.containsKey("type")) {
                     bundle.putInt("type", (Integer) arguments.get("type"));
                  }
                  navigator.navigate(2131362523, bundle, options);
               }
            }
            return unit;
         }
         case 9: {
            Event event = (Event) value;
            SettingsProtectedFragment fragment = (SettingsProtectedFragment) this.self;
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  Toasts.show(2132017650, 4, fragment.getHostContext());
                  fragment.closeScreen();
                  fragment.closeScreen();
               }
            }
            return unit;
         }
         default:
            ((PositionPicker) this.self).list.setSelectedPosition(((Integer) value).intValue());
            return unit;
      }
   }
}
