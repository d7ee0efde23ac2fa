/*
 * Function1 that takes a nullable Event. When the event has unhandled content, it treats that
 * content as a PasswordRequest and finds the NavController from the View held in self. It then
 * navigates with a Bundle carrying the request's password and type, using NavOptions from
 * ImageUrls.createImageOptions. Any kind other than 8 throws IllegalStateException with the kind
 * in its message.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One callback, its work picked by kind. Only kind 8 is in the build (the settings screen: an accepted
 * parental code, posted to PlayerViewModel.lock, opens the channel management, action 2131362523, with
 * the code and its check type); the other kinds wait verbatim in
 * pending/src/main/java/unnamed/MultiCaseCallbackRest.java.
 */
public final class MultiCaseCallback implements Function1 {
   public final int kind;
   /**
    * For kind 8 this must be a View inside a navigation host, or Navigation.findNavController
    * throws IllegalStateException.
    */
   public final Object self;

   public MultiCaseCallback(int kind, Object self) {
      this.kind = kind;
      this.self = self;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 8: {
            Event event = (Event) value;
            // A null event or null content skips navigation, and Unit is still returned.
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  PasswordRequest request = (PasswordRequest) content;
                  View view = (View) this.self;
                  NavController navigator = Navigation.findNavController(view);
                  long password = request.password;
                  int type = request.type;
                  HashMap<String, Object> arguments = new HashMap<>();
                  // Autoboxing stores password as Long and type as Integer, which the casts below
                  // depend on; e.g. password 1234 becomes Long 1234.
                  arguments.put("password", password);
                  arguments.put("type", type);
                  NavOptions options = ImageUrls.createImageOptions();
                  Bundle bundle = new Bundle();
                  // Both keys were just put, so both checks pass and the bundle always gets both
                  // values.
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
         default:
            throw new IllegalStateException("MultiCaseCallback kind " + kind + ": its screen is not in the build (MultiCaseCallbackRest)");
      }
   }
}
