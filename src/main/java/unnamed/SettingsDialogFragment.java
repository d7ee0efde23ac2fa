/*
 * Bottom-sheet dialog that lists the choices of a string array as radio buttons and checks the one
 * whose index is stored in shared preferences under key(). Attaching creates a context wrapper and
 * injects the preferences once. onCreateView inflates the layout and builds the binding.
 * onViewCreated sets the title, hides the remember-choice controls for keys other than download
 * quality, fills the radio group and sets up the confirm button. The listener and the binding are
 * cleared when the dialog is dismissed or the view is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class SettingsDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Null outside the view's lifetime; every use calls getClass on it first, so a late access
     * fails at once.
     */
    public DialogBinding binding;
    /**
     * Stores whether the fragment context fix is disabled; getContext reads it.
     */
    public boolean contextInjected;
    /**
     * Created once and kept for the whole attachment.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, together with lock, so the double-checked creation in generatedComponent publishes
     * one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public Function0 listener;
    /**
     * Makes sure preferences are fetched from the component only once, however many times onAttach
     * runs.
     */
    public boolean preferencesLoaded;
    public SharedPreferences preferences;

    public SettingsDialogFragment() {
        super();
        contextInjected = false;
        lock = new Object();
        preferencesLoaded = false;
    }

    @Override
    public final Object generatedComponent() {
        // Checking again inside the lock keeps concurrent first calls from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper2 = contextWrapper;
        // A repeated attach must come from the activity the existing wrapper belongs to; otherwise
        // the check fails with the message shown.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach forms finish with the same two steps, and their guards make repeated calls
        // do nothing more.
        ensureContext();
        injectIfNeeded();
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext would return the wrapper.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!preferencesLoaded) {
            preferencesLoaded = true;
            // The cast expects the generated component to be ActivityComponent.Fragments;
            // preferences are read from its settings provider.
            preferences = (SharedPreferences) ((ActivityComponent.Fragments) generatedComponent()).activityComponent.app.settings.get();
        }
    }

    @Override
    public final Context getContext() {
        // null is returned only when there is no base context and the flag is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the wrapped context so that views inflated through it see
        // that context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        // Drops the listener when the dialog closes, even if the view is still alive.
        listener = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        listener = null;
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Inflated without being attached; the caller adds the returned root.
        View inflate = inflater.inflate(2131558462, container, false);
        // i holds the ID being looked up, so the error names the first missing view.
        int i = 2131362452;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, 2131362452);
        if (radioGroup != null) {
            i = 2131362453;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131362453);
            if (checkBox != null) {
                i = 2131362454;
                // These text views are only checked for presence and are not kept in the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362454) != null) {
                    i = 2131362455;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362455) != null) {
                        i = 2131362586;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362586);
                        if (materialButton != null) {
                            i = 2131362594;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362594) != null) {
                                i = 2131362648;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362648);
                                if (appCompatTextView != null) {
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    // The binding keeps the root, radio group, checkbox, confirm
                                    // button and title text view.
                                    binding = new DialogBinding(linearLayout, radioGroup, checkBox, materialButton, appCompatTextView, 2);
                                    linearLayout.getClass();
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; the message gives that view's resource name.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * The preference that keeps the chosen index: the download quality's, unless the opener's
     * arguments name another row's ("key", with its entries under "entries").
     */
    public final String key() {
        Bundle arguments = getArguments();
        // Missing arguments and a missing "key" entry both give "download_quality".
        return arguments != null ? arguments.getString("key", "download_quality") : "download_quality";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The show listener is installed before the content is filled in.
            dialog.setOnShowListener(new DialogOnShowListener(1));
        }
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // The layout's own title stays unless the arguments carry a non-null "title".
            String string = bundle.getString("title");
            if (string != null) {
                DialogBinding dialogBinding = binding;
                dialogBinding.getClass();
                ((AppCompatTextView) dialogBinding.titleView).setText(string);
            }
        }
        Context context = requireContext();
        // The entries array comes from the arguments' "entries" and falls back to the default
        // array when it or the arguments are absent.
        String[] stringArray = getResources().getStringArray(bundle != null ? bundle.getInt("entries", 2130903042) : 2130903042);
        stringArray.getClass();
        SharedPreferences sharedPreferences = preferences;
        // preferences is set only by injectIfNeeded in onAttach; if it is still null here, an
        // uninitialized-property exception is thrown.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // With nothing stored the index is 1, so the second entry is checked; a stored index
        // outside the list leaves every button unchecked.
        int i2 = sharedPreferences.getInt(key(), 1);
        DialogBinding dialogBinding1 = binding;
        dialogBinding1.getClass();
        if (!key().equals("download_quality")) {
            // "Remember my choice" and its hint are the download quality's.
            ((CheckBox) dialogBinding1.secondary).setVisibility(View.GONE);
            view.findViewById(2131362455).setVisibility(View.GONE);
        }
        ((RadioGroup) dialogBinding1.primary).removeAllViews();
        // Position counter that is compared with the stored index to decide which button is
        // checked.
        int i3 = 0;
        for (String str : stringArray) {
            int i4 = i3 + 1;
            MaterialRadioButton materialRadioButton = new MaterialRadioButton(context);
            // A generated ID lets the RadioGroup keep only one of its added buttons checked.
            materialRadioButton.setId(View.generateViewId());
            materialRadioButton.setText(str);
            materialRadioButton.setChecked(i3 == i2);
            // Each button fills the group's width and wraps its content height.
            materialRadioButton.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
            DialogBinding dialogBinding2 = binding;
            dialogBinding2.getClass();
            ((RadioGroup) dialogBinding2.primary).addView(materialRadioButton);
            i3 = i4;
        }
        DialogBinding dialogBinding3 = binding;
        // Click handling for the confirm button is given to an ActionClickListener3 that holds
        // this fragment.
        dialogBinding3.getClass();
        ((MaterialButton) dialogBinding3.confirmButton).setOnClickListener(new ActionClickListener3(3, this));
    }
}
