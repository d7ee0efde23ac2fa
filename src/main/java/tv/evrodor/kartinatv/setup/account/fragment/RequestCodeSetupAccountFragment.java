/*
 * Shows the screen where the user enters a phone number or an e-mail address and ticks an
 * agreement box. onCreateView inflates the layout and binds its views into binding4. onViewCreated
 * then uses binding4 to wire the back button, the submit button, an input watcher and a checkbox
 * listener, and it collects the view model's loading state for as long as the view lives.
 * validateInput classifies the trimmed input and returns either an error message or null.
 */
package tv.evrodor.kartinatv.setup.account.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AccountSetupClickListener;
import unnamed.CheckBoxTintListener;
import unnamed.RequestCodeStateCollector;
import unnamed.ErrorReporter;
import unnamed.AuthSetupAccountFragmentBinding;
import unnamed.HiltBaseFragment;
import unnamed.IncludedHeaderBinding;
import kotlin.Lazy;
import unnamed.LazyInitializer;
import unnamed.RequestViewModel;
import unnamed.StoreProducer;
import kotlin.text.StringsKt;
import unnamed.InputErrorWatcher;
import unnamed.UiUtils;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;

public final class RequestCodeSetupAccountFragment extends HiltBaseFragment {

    /**
     * Resolved on first getValue. The owner behind it comes from a NONE-mode Lazy built in the
     * constructor, which its store, factory and extras producers share.
     */
    public final ViewModelLazy viewModel$delegate;

    public final Regex phonePattern;

    public final Regex emailValidator;

    /**
     * Set only in onCreateView, and only when every required view is found. onViewCreated reads it
     * without a null check, so it depends on that success.
     */
    public AuthSetupAccountFragmentBinding binding4;

    public RequestCodeSetupAccountFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(11, this);
        LazyInitializer storeProducer = new LazyInitializer(12, ownerProducer);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeProducer);
        this.viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RequestViewModel.class),
                new StoreProducer(owner, 16),
                new ViewModelFactoryCreator(this, 9, owner),
                new StoreProducer(owner, 17));
        // The whole input must be a plus sign followed by 4 to 20 digits: +12345 matches, while
        // +123 and 12345 do not.
        this.phonePattern = new Regex("^\\+\\d{4,20}$");

        // Built from the platform's Patterns.EMAIL_ADDRESS. validateInput uses matches, so the
        // whole trimmed text must fit it.
        this.emailValidator = new Regex(Patterns.EMAIL_ADDRESS);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = requireActivity().getLayoutInflater().inflate(2131558473, container, false);
        // id always holds the ID of the view about to be looked up, so on the failure path below
        // it names the first view that was missing.
        int id = 2131361901;
        View headerView = ViewBindings.findChildViewById(inflate, 2131361901);
        if (headerView != null) {
            IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bind(headerView);
            LinearLayout root = (LinearLayout) inflate;
            id = 2131362029;
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362029);
            if (input != null) {
                id = 2131362035;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362035);
                if (button != null) {
                    id = 2131362188;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, 2131362188);
                    if (inputLayout != null) {
                        id = 2131362216;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362216);
                        if (textView2 != null) {
                            id = 2131362441;
                            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362441);
                            if (checkBox != null) {
                                id = 2131362442;
                                AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362442);
                                if (textView3 != null) {
                                    // The root LinearLayout is passed twice, as root and as
                                    // container. The header title is then emptied and made
                                    // visible.
                                    this.binding4 = new AuthSetupAccountFragmentBinding(root, headerBinding, root, input, button, inputLayout, textView2, checkBox, textView3);
                                    ((AppCompatTextView) headerBinding.titleView).setText("");
                                    AuthSetupAccountFragmentBinding eventStore = this.binding4;
                                    ((AppCompatTextView) ((IncludedHeaderBinding) eventStore.header).titleView).setVisibility(0);
                                    LinearLayout bindingRoot = (LinearLayout) this.binding4.root;
                                    return bindingRoot;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The resource name of the missing ID is reported,
        // and null is returned instead of a view.
        String missingId = inflate.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MutableStateFlow loadingStateFlow = ((RequestViewModel) this.viewModel$delegate.getValue()).loadingState;
        LifecycleOwner owner = getViewLifecycleOwner();
        owner.getLifecycle();
        // Launched in the view lifecycle's coroutine scope, so the collector is cancelled when the
        // view is destroyed rather than with the fragment.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RequestCodeStateCollector(owner, loadingStateFlow, null, this));

        AuthSetupAccountFragmentBinding bindingInflate = this.binding4;
        // The container given to applyTopInset is the same LinearLayout as root.
        UiUtils.applyTopInset((LinearLayout) bindingInflate.container);

        ((AppCompatImageView) ((IncludedHeaderBinding) this.binding4.header).backButton)
                .setOnClickListener(new AccountSetupClickListener(this, 0));
        // LinkMovementMethod makes the link spans in this text respond to clicks.
        AuthSetupAccountFragmentBinding eventStore2 = this.binding4;
        ((AppCompatTextView) eventStore2.linkText).setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox's tint is read before its listener is set, so CheckBoxTintListener is
        // handed the starting tint list.
        ColorStateList buttonTintList = ((MaterialCheckBox) eventStore2.agreeCheckBox).getButtonTintList();
        ((MaterialButton) eventStore2.submitButton).setOnClickListener(new AccountSetupClickListener(this, 1));
        ((TextInputEditText) eventStore2.loginInput).addTextChangedListener(new InputErrorWatcher(this));
        ((MaterialCheckBox) eventStore2.agreeCheckBox).setOnCheckedChangeListener(new CheckBoxTintListener(this, buttonTintList));
    }

    /**
     * Returns a message string when the input is rejected, and null when it passes or when errors
     * are suppressed. Blank input gives an error only if showErrors is set. For text with @ and a
     * non-digit, the e-mail check runs only when showErrors is set, and text without @ also gives
     * an error only then. Input that starts with + or holds only digits and + goes to
     * phonePattern, whose error is returned whatever showErrors is.
     */
    public final String validateInput(String input, boolean showErrors) {
        String trimmed = StringsKt.trim((CharSequence) input).toString();
        if (StringsKt.isBlank(trimmed)) {
            if (showErrors) {
                return getString(2132017703);
            }
        } else {
            if (!StringsKt.startsWith(trimmed, "+", false)) {
                for (int i = 0; i < trimmed.length(); i++) {
                    char charAt = trimmed.charAt(i);
                    // Not a phone number: only an e-mail address is accepted
                    if (!Character.isDigit(charAt) && charAt != '+') {
                        if (StringsKt.contains(trimmed, "@", false)) {
                            if (showErrors && !this.emailValidator.matches(trimmed)) {
                                return getString(2132017702);
                            }
                            return null;
                        }
                        if (showErrors) {
                            return getString(2132017702);
                        }
                        return null;
                    }
                }
            }
            if (!this.phonePattern.matches(trimmed)) {
                return getString(2132017704);
            }
        }
        return null;
    }

    /** The header's back button: leaves the screen (AccountSetupClickListener kind 0). */
    public final void cancelRequest() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
    }
}
