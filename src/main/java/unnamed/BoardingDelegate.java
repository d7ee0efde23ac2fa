/*
 * The constructor fixes three BoardingPage entries as the state. onCreateView inflates the layout,
 * looks up the button, the page list and the title in that order, builds a BoardingBinding, and
 * gives the root a BoardingBackground. onViewCreated then installs an insets listener and the
 * pages' Epoxy controller. getBoardingBinding only works once onCreateView has stored a binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kotlin.collections.CollectionsKt;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment;

/**
 * Screen controller of the boarding screen: its three pages (a carousel), the button and the title
 * over a BoardingBackground, kept clear of the system bars. (R8 had merged it into FragmentDelegate with
 * the start screen's controller.)
 */
public final class BoardingDelegate extends BaseBindingFragment {
   public final BindingFragment fragment;
   public final Object state;

   public BoardingDelegate(final BoardingFragment fragment) {
      super(0);
      this.fragment = fragment;
      // All three pages are non-compact. Each BoardingPage takes its picture, title and text
      // resource ids in that order.
      this.state = CollectionsKt.listOf(new BoardingPage[]{new BoardingPage(2131230887, 2132017202, 2132017198, false), new BoardingPage(2131230888, 2132017203, 2132017199, false), new BoardingPage(2131230889, 2132017204, 2132017200, false)});
   }

   public final BoardingBinding getBoardingBinding() {
      // The binding field has a general type. Before onCreateView sets it, this returns null, and
      // a binding of another type throws ClassCastException.
      RootViewProvider binding = (RootViewProvider)this.binding;
      return (BoardingBinding)binding;
   }

   @Override
   public final BindingFragment getHost() {
      return (BoardingFragment)this.fragment;
   }

   @Override
   public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
      View view = inflater.inflate(2131558460, container, false);
      // missingId is updated before each lookup, so the error names the first view that is absent.
      // For example, if the button is found but the list is not, it names the list's id.
      int missingId = 2131362035;
      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(view, 2131362035);
      if (button != null) {
         missingId = 2131362217;
         DimensionRecyclerView pages = (DimensionRecyclerView)ViewBindings.findChildViewById(view, 2131362217);
         if (pages != null) {
            // The inflated root is itself the ConstraintLayout, passed twice to the binding.
            ConstraintLayout layout = (ConstraintLayout)view;
            missingId = 2131362440;
            AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362440);
            if (title != null) {
               this.binding = new BoardingBinding(layout, button, pages, layout, title);
               this.getBoardingBinding().root.setBackground(new BoardingBackground());
               ConstraintLayout root = this.getBoardingBinding().root;
               return root;
            }
         }
      }

      // Reached only when a required child is absent. After reporting, the method returns null
      // instead of a view.
      ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void onViewCreated(View view) {
      view.setOnApplyWindowInsetsListener(new InsetsListener(2, this));
      // The pages: one carousel of BoardingModel cards (CarouselSectionMapper), swiped a page at a time.
      UiUtils.setupEpoxyController(this.getBoardingBinding().pages, new CarouselSectionMapper(this, 0));
   }
}
