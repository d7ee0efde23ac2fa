/*
 * Inflates the protected-settings layout and wires its three child views into a
 * SettingsProtectedBinding, looking up each ID in turn. The binding exists only from onCreateView
 * to onDestroyView, so callers must use it only while the view is alive. getHostContext and
 * closeScreen give callers the fragment's context and a way to pop the navigation back stack.
 */
package tv.evrodor.kartinatv.menu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import tv.evrodor.kartinatv.R;

import unnamed.BindingFragment;
import unnamed.ErrorReporter;
import unnamed.SettingsProtectedBinding;

/**
 * The protected settings: the protection switch (SettingsToggleListener kind 1), the
 * parent-mode label and a text row, with the members its callers use. No navigation in the code
 * leads here.
 */
public final class SettingsProtectedFragment extends BindingFragment {
    public SettingsProtectedBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only makes a null inflater fail with a NullPointerException; the layout itself is
        // inflated with the host activity's inflater.
        inflater.getClass();
        View view = this.requireHostActivity().getLayoutInflater().inflate(R.layout.fragment_settings_protected, container, false);
        // id is reassigned before each lookup, so when a lookup fails it still holds the first ID
        // that was not found, and the error report names that ID.
        int id = R.id.protection_switch;
        SwitchMaterial protectionSwitch = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
        if (protectionSwitch != null) {
            id = R.id.parent_mode_label;
            AppCompatTextView parentModeLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (parentModeLabel != null) {
                id = R.id.text;
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    this.binding = new SettingsProtectedBinding((LinearLayout) view, protectionSwitch, parentModeLabel, text);
                    return view;
                }
            }
        }
        // Reached when any of the three views is missing: reports the missing view's resource name
        // and returns no view, which leaves binding unset.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view so it keeps no destroyed views; binding stays
        // null until the next onCreateView.
        this.binding = null;
    }

    public final Context getHostContext() {
        return this.requireContext();
    }

    /** Pops this screen (or the dialog above it) off the back stack. */
    public final void closeScreen() {
        NavHostFragment.findNavController(this).popBackStack();
    }
}
