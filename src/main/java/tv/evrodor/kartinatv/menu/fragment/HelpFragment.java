/*
 * Shows a help screen made of a header and a scrolling body. onCreateView inflates the layout,
 * checks that the header and the scroll view exist, stores them in a HelpBinding and sets and
 * shows the header title. onViewCreated pads the root for the top inset and the scroll view for
 * the bottom inset, then wires the back button. The binding is cleared in onDestroyView.
 */
package tv.evrodor.kartinatv.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ActionClickListener3;
import unnamed.BindingFragment;
import unnamed.ErrorReporter;
import unnamed.HelpBinding;
import unnamed.IncludedHeaderBinding;
import unnamed.UiUtils;
import androidx.viewbinding.ViewBindings;

public final class HelpFragment extends BindingFragment {
    public HelpBinding binding2;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(2131558464, viewGroup, false);
        // i holds the id under check, so the error names the header if it is absent, or else the
        // scroll view.
        int i = 2131361901;
        View headerView = ViewBindings.findChildViewById(inflate, 2131361901);
        if (headerView != null) {
            IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
            // The root is cast to FrameLayout without a check, so the layout's root must be one.
            FrameLayout frameLayout = (FrameLayout) inflate;
            i = 2131362400;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, 2131362400);
            if (scrollView != null) {
                // The root is passed twice, as root and as container, so container and root are
                // the same view.
                HelpBinding helpBinding = new HelpBinding(frameLayout, header, frameLayout, scrollView, 18);
                this.binding2 = helpBinding;
                ((AppCompatTextView) header.title).setText(getString(2132017810));
                HelpBinding helpBinding2 = this.binding2;
                helpBinding2.getClass();
                ((AppCompatTextView) ((IncludedHeaderBinding) helpBinding2.header).title).setVisibility(0);
                HelpBinding helpBinding3 = this.binding2;
                helpBinding3.getClass();
                FrameLayout frameLayout2 = (FrameLayout) helpBinding3.root;
                frameLayout2.getClass();
                return frameLayout2;
            }
        }
        // Reached only when one of the two lookups returned null; the message names the id left in
        // i.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the destroyed view tree can be collected; later binding reads fail their
        // null checks.
        this.binding2 = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        HelpBinding helpBinding = this.binding2;
        helpBinding.getClass();
        // Since container is the root, the top inset pads the whole screen while the bottom inset
        // pads only the scroll view.
        FrameLayout frameLayout = (FrameLayout) helpBinding.container;
        frameLayout.getClass();
        UiUtils.applyTopInset(frameLayout);
        HelpBinding helpBinding2 = this.binding2;
        helpBinding2.getClass();
        UiUtils.applyBottomInset((ScrollView) helpBinding2.content);
        HelpBinding helpBinding3 = this.binding2;
        helpBinding3.getClass();
        ((AppCompatImageView) ((IncludedHeaderBinding) helpBinding3.header).backButton).setOnClickListener(new ActionClickListener3(6, this));
    }
}
