/*
 * Shows a help menu with a header, five clickable items and a version line. onCreateView inflates
 * the layout, checks that the header, the content block and six text views exist, builds a
 * HelpMenuBinding and sets and shows the header title. onViewCreated pads the content for the top
 * inset and looks through the navigation back stack to decide whether to pad the bottom. It then
 * gives the back button and each of the five items its own HelpMenuClickListener, numbered 0 to 5,
 * and fills in the version text.
 */
package tv.evrodor.kartinatv.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;

import unnamed.BindingFragment;
import androidx.navigation.NavGraph;
import unnamed.ErrorReporter;
import unnamed.HelpMenuBinding;
import unnamed.HelpMenuClickListener;
import unnamed.IncludedHeaderBinding;
import kotlin.sequences.SequencesKt;
import androidx.navigation.NavDestination;
import unnamed.NavigationUtils;
import unnamed.UiUtils;
import androidx.viewbinding.ViewBindings;
import androidx.navigation.NavBackStackEntry;
import kotlin.collections.CollectionsKt;

public final class HelpMenuFragment extends BindingFragment {
    public HelpMenuBinding binding3;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(2131558465, viewGroup, false);
        // i follows the id under check, so the failure message names the first view that is
        // missing.
        int i = 2131361901;
        View headerView = ViewBindings.findChildViewById(inflate, 2131361901);
        if (headerView != null) {
            IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
            i = 2131361961;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361961);
            if (linearLayout != null) {
                // The root FrameLayout is later stored both as root and as container.
                FrameLayout frameLayout = (FrameLayout) inflate;
                i = 2131362596;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362596);
                if (textView != null) {
                    i = 2131362597;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362597);
                    if (appCompatTextView != null) {
                        i = 2131362598;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362598);
                        if (textView2 != null) {
                            i = 2131362599;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362599);
                            if (textView3 != null) {
                                i = 2131362600;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362600);
                                if (appCompatTextView2 != null) {
                                    i = 2131362696;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362696);
                                    if (appCompatTextView3 != null) {
                                        // Built only after all eight lookups succeeded, so no
                                        // binding field is null.
                                        this.binding3 = new HelpMenuBinding(frameLayout, header, linearLayout, frameLayout, textView, appCompatTextView, textView2, textView3, appCompatTextView2, appCompatTextView3);
                                        ((AppCompatTextView) header.title).setText(getString(2132017435));
                                        HelpMenuBinding helpMenuBinding = this.binding3;
                                        helpMenuBinding.getClass();
                                        ((AppCompatTextView) ((IncludedHeaderBinding) helpMenuBinding.header).title).setVisibility(0);
                                        HelpMenuBinding helpMenuBinding2 = this.binding3;
                                        helpMenuBinding2.getClass();
                                        FrameLayout frameLayout2 = (FrameLayout) helpMenuBinding2.root;
                                        frameLayout2.getClass();
                                        return frameLayout2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the id left in i becomes a resource name for the
        // message.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so later binding reads throw on their null checks.
        this.binding3 = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        HelpMenuBinding helpMenuBinding = this.binding3;
        helpMenuBinding.getClass();
        UiUtils.applyTopInset((LinearLayout) helpMenuBinding.content);
        // Skip this screen's own back stack entry, then find the nearest earlier entry that is not a ChildScreen.
        Iterator iterator = CollectionsKt.reversed(NavigationUtils.findNavController(this).getCurrentBackStack().getValue()).iterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        // The loop takes entries newest first and skips those whose destination is a NavGraph; for
        // the stack [root graph, list, this] it skips this screen and returns list, and for [root
        // graph, this] it skips the graph, runs out of entries and leaves next null.
        Iterator entries = SequencesKt.asSequence(iterator).iterator();
        Object next;
        do {
            if (!entries.hasNext()) {
                next = null;
                break;
            }
            next = entries.next();
        } while (((NavBackStackEntry) next).getDestination() instanceof NavGraph);
        NavBackStackEntry backStackEntry = (NavBackStackEntry) next;
        NavDestination navDestination;
        // The bottom inset is skipped only when an entry was found and its destination's graph id
        // equals 2131362606. With no entry, it is applied.
        if (backStackEntry == null || (navDestination = backStackEntry.getDestination()) == null || navDestination.getParent().getId() != 2131362606) {
            HelpMenuBinding helpMenuBinding2 = this.binding3;
            helpMenuBinding2.getClass();
            FrameLayout frameLayout = (FrameLayout) helpMenuBinding2.container;
            frameLayout.getClass();
            UiUtils.applyBottomInset(frameLayout);
        }
        HelpMenuBinding helpMenuBinding3 = this.binding3;
        helpMenuBinding3.getClass();
        ((AppCompatImageView) ((IncludedHeaderBinding) helpMenuBinding3.header).backButton).setOnClickListener(new HelpMenuClickListener(this, 0));
        HelpMenuBinding helpMenuBinding4 = this.binding3;
        helpMenuBinding4.getClass();
        ((AppCompatTextView) helpMenuBinding4.firstItem).setOnClickListener(new HelpMenuClickListener(this, 1));
        HelpMenuBinding helpMenuBinding5 = this.binding3;
        helpMenuBinding5.getClass();
        ((AppCompatTextView) helpMenuBinding5.secondItem).setOnClickListener(new HelpMenuClickListener(this, 2));
        HelpMenuBinding helpMenuBinding6 = this.binding3;
        helpMenuBinding6.getClass();
        ((AppCompatTextView) helpMenuBinding6.thirdItem).setOnClickListener(new HelpMenuClickListener(this, 3));
        HelpMenuBinding helpMenuBinding7 = this.binding3;
        helpMenuBinding7.getClass();
        ((AppCompatTextView) helpMenuBinding7.fourthItem).setOnClickListener(new HelpMenuClickListener(this, 4));
        HelpMenuBinding helpMenuBinding8 = this.binding3;
        helpMenuBinding8.getClass();
        ((AppCompatTextView) helpMenuBinding8.fifthItem).setOnClickListener(new HelpMenuClickListener(this, 5));
        HelpMenuBinding helpMenuBinding9 = this.binding3;
        helpMenuBinding9.getClass();
        ((AppCompatTextView) helpMenuBinding9.versionText).setText("Версия: 3.12.5");
    }
}
