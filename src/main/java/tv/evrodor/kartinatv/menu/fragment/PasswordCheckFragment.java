/*
 * Bottom-sheet dialog with two password fields whose mode comes from the navigation argument
 * check. With check true, the layout's own set-up is kept and updateSubmitButton needs only one
 * non-empty entry. With check false, the password field is shown, the hints change, and both
 * entries must match. onCreateView builds the binding, and onViewCreated wires watchers,
 * editor-action listeners, the submit click and an observer on PlayerViewModel's liveSource. The
 * Hilt plumbing (inject, getContext, generatedComponent and both onAttach overloads) builds one
 * context wrapper and one component per instance, and needs the fragment to be attached first.
 */
package tv.evrodor.kartinatv.menu.fragment;

import com.github.razir.progressbutton.ProgressButtonHolderKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import tv.evrodor.kartinatv.R;

import unnamed.ActionClickListener3;
import unnamed.ActionHandler2;
import kotlin.jvm.internal.Reflection;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.DialogOnShowListener;
import unnamed.ErrorReporter;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ValueObserver;
import unnamed.FragmentOwnerSupplier;
import unnamed.PasswordCheckEntryPoint;
import unnamed.PasswordCheckFragmentArgs;
import unnamed.PasswordSubmitListener;
import unnamed.PasswordTextWatcher;
import unnamed.PlayerViewModel;
import unnamed.PasswordCheckBinding;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import unnamed.FragmentProducer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.LiveData;
import kotlin.reflect.KClass;
import androidx.navigation.NavArgsLazy;

/**
 * Implements GeneratedComponentManager so Hilt code can ask this fragment for its component
 * through generatedComponent.
 */
public final class PasswordCheckFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Despite its name this lazily yields the navigation arguments (PasswordCheckFragmentArgs),
     * read from the bundle the FragmentOwnerSupplier gives; NavArgsLazy builds them on the first
     * getValue and caches them.
     */
    public final NavArgsLazy passwordViewModelDelegate;
    /**
     * Lazy PlayerViewModel, created on the first getValue from the three FragmentProducer
     * instances built in the constructor.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set in onCreateView and cleared in onDestroyView; every use calls getClass() on it first, so
     * touching it outside that window throws NullPointerException instead of acting on stale
     * views.
     */
    public PasswordCheckBinding binding;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentLock;
    /**
     * Guards the entry-point lookup so it runs once, whichever onAttach overload gets there first.
     */
    public boolean injected;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean requiresContextFix;
    /**
     * Hilt context wrapper around the attached context, made once by inject and handed out by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public PasswordCheckFragment() {
        super();
        this.requiresContextFix = false;
        this.componentLock = new Object();
        this.injected = false;
        this.passwordViewModelDelegate = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(PasswordCheckFragmentArgs.class),
                new FragmentOwnerSupplier(0, this));
        KClass key = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        // Producers are built as kind 0 store, 1 extras and 2 factory, but ViewModelLazy takes
        // them in the order class, store, factory, extras, hence the swapped order in this call.
        this.viewModelDelegate = new ViewModelLazy(key, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first because inject reads super.getContext(), which is only set
        // once attached; the androidx onAttach(Context) also calls onAttach(Activity) below when
        // the host is an activity.
        super.onAttach(context);
        this.inject();
        // Only the first attach looks up the component; the cast to PasswordCheckEntryPoint fails
        // with ClassCastException if the component does not implement it.
        if (!this.injected) {
            this.injected = true;
            PasswordCheckEntryPoint entryPoint = (PasswordCheckEntryPoint) this.generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater is only null-checked; the view is inflated with the host activity's
        // inflater, so the Hilt wrapper from onGetLayoutInflater plays no part here.
        inflater.getClass();
        LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // adds the returned view itself.
        View view = layoutInflater.inflate(2131558472, container, false);
        // id always holds the last child id looked up, so if a lookup fails the error below names
        // exactly that missing view.
        int id = R.id.confirm_layout;
        TextInputLayout confirmLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (confirmLayout != null) {
            // The inflated root itself is the LinearLayout kept in the binding.
            LinearLayout root = (LinearLayout) view;
            id = R.id.submit_button;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = R.id.password_layout;
                TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (passwordLayout != null) {
                    id = R.id.hint_view;
                    AppCompatTextView hintView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (hintView != null) {
                        PasswordCheckBinding newBinding = new PasswordCheckBinding(root, confirmLayout, submitButton, passwordLayout, hintView, 3);
                        this.binding = newBinding;
                        root.getClass();
                        return root;
                    }
                }
            }
        }

        // Reached when any required child is missing: if hint_view is absent, id is R.id.hint_view
        // and the message ends with its resource name; if report returns, the method returns null
        // and binding stays null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        ErrorReporter.report(message);
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references when the view goes away, since the fragment can outlive its
        // view; later binding use then fails fast.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the base inflater's context in Hilt's fragment context wrapper and clones the
        // inflater onto it, so views inflated through it can reach this fragment's component.
        ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this);
        LayoutInflater cloned = baseInflater.cloneInContext(wrapper);
        return cloned;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // getDialog is null when the fragment is not shown as a dialog, so the show listener is
        // only set when a dialog exists.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            DialogInterface.OnShowListener listener = new DialogOnShowListener(3);
            dialog.setOnShowListener(listener);
        }

        // getViewModel returns the navigation arguments, not PlayerViewModel; check selects the
        // mode.
        PasswordCheckFragmentArgs args = this.getViewModel();
        boolean check = args.getCheck();
        // Set-up mode (check false) reveals the password field (0 is View.VISIBLE) and makes the
        // confirm field's keyboard action IME_ACTION_NEXT (5). It also replaces the hint texts
        // with string resources. In check mode none of this runs, and the layout's own visibility
        // and hints stay.
        if (!check) {
            PasswordCheckBinding binding = this.binding;
            binding.getClass();
            TextInputLayout passwordLayout = (TextInputLayout) binding.passwordLayout;
            passwordLayout.setVisibility(0);

            binding = this.binding;
            binding.getClass();
            TextInputLayout confirmLayout = (TextInputLayout) binding.confirmLayout;
            EditText editText = confirmLayout.getEditText();
            if (editText != null) {
                editText.setImeOptions(5);
            }

            binding = this.binding;
            binding.getClass();
            AppCompatTextView hintView = (AppCompatTextView) binding.hintView;
            int stringId = 2132017315;
            hintView.setText(stringId);

            binding = this.binding;
            binding.getClass();
            confirmLayout = (TextInputLayout) binding.confirmLayout;
            editText = confirmLayout.getEditText();
            if (editText != null) {
                int hintId = 2132017619;
                editText.setHint(hintId);
            }

            binding = this.binding;
            binding.getClass();
            passwordLayout = (TextInputLayout) binding.passwordLayout;
            EditText editText2 = passwordLayout.getEditText();
            if (editText2 != null) {
                int hintId = 2132017260;
                editText2.setHint(hintId);
            }
        }

        PasswordCheckBinding binding = this.binding;
        binding.getClass();
        TextInputLayout confirmLayout = (TextInputLayout) binding.confirmLayout;
        // Focus starts in the confirm field in both modes.
        confirmLayout.requestFocus();

        binding = this.binding;
        binding.getClass();
        MaterialButton submitButton = (MaterialButton) binding.submitButton;
        // Registers the submit button with the progress-button library under this fragment's
        // lifecycle; the next step enables its text-change animation.
        ProgressButtonHolderKt.bindProgressButton(this, submitButton);

        binding = this.binding;
        binding.getClass();
        // clearButton is the same submit_button view bound above.
        MaterialButton clearButton = (MaterialButton) binding.submitButton;
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(clearButton);

        binding = this.binding;
        binding.getClass();
        confirmLayout = (TextInputLayout) binding.confirmLayout;
        EditText confirmEditText = confirmLayout.getEditText();
        if (confirmEditText != null) {
            // The confirm field gets PasswordTextWatcher and PasswordSubmitListener with argument
            // 0, and the password field below gets the same classes with argument 1. Both are
            // attached in both modes, even when the password field keeps the layout's own
            // visibility.
            TextWatcher confirmWatcher = new PasswordTextWatcher(this, 0);
            confirmEditText.addTextChangedListener(confirmWatcher);
        }

        binding = this.binding;
        binding.getClass();
        confirmLayout = (TextInputLayout) binding.confirmLayout;
        confirmEditText = confirmLayout.getEditText();
        if (confirmEditText != null) {
            TextView.OnEditorActionListener editorListener = new PasswordSubmitListener(this, 0);
            confirmEditText.setOnEditorActionListener(editorListener);
        }

        binding = this.binding;
        binding.getClass();
        TextInputLayout passwordLayout = (TextInputLayout) binding.passwordLayout;
        EditText passwordEditText = passwordLayout.getEditText();
        if (passwordEditText != null) {
            TextWatcher passwordWatcher = new PasswordTextWatcher(this, 1);
            passwordEditText.addTextChangedListener(passwordWatcher);
        }

        binding = this.binding;
        binding.getClass();
        passwordLayout = (TextInputLayout) binding.passwordLayout;
        passwordEditText = passwordLayout.getEditText();
        if (passwordEditText != null) {
            TextView.OnEditorActionListener editorListener = new PasswordSubmitListener(this, 1);
            passwordEditText.setOnEditorActionListener(editorListener);
        }

        binding = this.binding;
        binding.getClass();
        submitButton = (MaterialButton) binding.submitButton;
        // Submit clicks are handled by ActionClickListener3 kind 8.
        submitButton.setOnClickListener(new ActionClickListener3(8, this));

        // Observed with the view's lifecycle owner, so LiveData drops the observer at
        // onDestroyView and it never runs against a cleared binding.
        LiveData liveSource = ((PlayerViewModel) this.viewModelDelegate.getValue()).holder.liveSource;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ActionHandler2 handler = new ActionHandler2(15, this);
        liveSource.observe(owner, new ValueObserver(handler, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the monitor once the manager is built,
        // and the second check inside stops two threads from each making a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    FragmentComponentManager manager = new FragmentComponentManager(this);
                    this.componentManager = manager;
                }
            }
        }

        // The component itself comes from the manager on every call.
        Object manager = this.componentManager.generatedComponent();
        return manager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models requested through this
        // fragment's default factory can be built by Hilt.
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
        return factory;
    }

    /**
     * In check mode a non-empty entry is enough; otherwise both fields must be
     * filled in and match.
     */
    public final void updateSubmitButton() {
        PasswordCheckBinding binding = this.binding;
        binding.getClass();
        TextInputLayout confirmLayout = (TextInputLayout) binding.confirmLayout;
        EditText editText = confirmLayout.getEditText();
        // confirm stays null when the layout has no EditText or its text is null; the branches
        // below treat null as empty, and the same holds for password.
        String confirm = null;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                CharSequence charSequence = (CharSequence) text;
                confirm = charSequence.toString();
            }
        }

        binding = this.binding;
        binding.getClass();
        TextInputLayout passwordLayout = (TextInputLayout) binding.passwordLayout;
        editText = passwordLayout.getEditText();
        String password = null;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                CharSequence charSequence = (CharSequence) text;
                password = charSequence.toString();
            }
        }

        binding = this.binding;
        binding.getClass();
        MaterialButton submitButton = (MaterialButton) binding.submitButton;
        PasswordCheckFragmentArgs args = this.getViewModel();
        boolean check = args.getCheck();
        boolean enabled;
        // Check mode: confirm "1234" enables the button, while an empty or missing confirm text
        // disables it; the password field is ignored.
        if (check) {
            String c = (confirm != null) ? confirm : "";
            enabled = c.length() != 0;
        } else {
            // Set-up mode: confirm "abc" with password "abc" enables it; "abc" against "abC"
            // (equals is case-sensitive), or either field empty, disables it.
            String c = (confirm != null) ? confirm : "";
            if (c.length() != 0) {
                String p = (password != null) ? password : "";
                if (p.length() != 0) {
                    String a = (confirm != null) ? confirm : "";
                    String b = p;
                    boolean eq = a.equals(b);
                    if (eq) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        }
        // The state is recomputed from scratch on each call, so it follows the latest text of both
        // fields.
        submitButton.setEnabled(enabled);
    }

    /**
     * Named getViewModel but returns the navigation arguments cached by passwordViewModelDelegate.
     */
    public final PasswordCheckFragmentArgs getViewModel() {
        return (PasswordCheckFragmentArgs) this.passwordViewModelDelegate.getValue();
    }

    /**
     * Builds the context wrapper once from super.getContext(), so it must run after attach; later
     * calls do nothing.
     */
    public final void inject() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextWrapper = wrapper;
            Context currentContext = super.getContext();
            boolean requiresFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(currentContext);
            this.requiresContextFix = requiresFix;
        }
    }

    @Override
    public final Context getContext() {
        // super.getContext() is null when detached; null is then returned unless
        // requiresContextFix is true, in which case the existing wrapper comes back. When
        // attached, the wrapper rather than the base context is returned.
        Context superContext = super.getContext();
        if (superContext == null && !this.requiresContextFix) {
            return null;
        }
        this.inject();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A fragment re-attached to a different activity would still carry a wrapper over the old
        // one; checkState throws IllegalStateException with this message in that case, before
        // inject could reuse the stale wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        // Same one-time lookup as onAttach(Context); the injected flag keeps the two overloads
        // from repeating it.
        if (!this.injected) {
            this.injected = true;
            PasswordCheckEntryPoint entryPoint = (PasswordCheckEntryPoint) this.generatedComponent();
            entryPoint.getClass();
        }
    }
}
