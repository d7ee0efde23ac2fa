/*
 * Bottom-sheet dialog with Hilt injection whose view is a two-button layout. It injects
 * SharedPreferences on attach, inflates the layout in onCreateView, and wires the buttons using a
 * stored "asked" flag and the "rationale" argument. Cancelling the sheet lowers a stored fallback
 * counter and records the time. An activity-result launcher is registered while the fragment is
 * constructed, and the component, context wrapper and view-model factory come from Hilt's
 * managers.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import java.util.concurrent.atomic.AtomicReference;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import timber.log.Timber;
import tv.evrodor.kartinatv.R;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component, and
 * generatedComponent is also the path initPrefsOnce uses to fetch the settings.
 */
public final class PushEngagementDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Null until initPrefsOnce runs on attach; readers throw UninitializedPropertyAccessException
     * while it is still null.
     */
    public SharedPreferences prefs;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Lets getContext return the wrapper even when the plain fragment context is null.
     */
    public boolean hasParentContext;
    public final Object lock;
    /**
     * Guards initPrefsOnce so that the two onAttach overloads inject prefs only once.
     */
    public boolean prefsInitialized;
    public final ResultLauncherHolder resultLauncher;
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public v52 binding;

    /**
     * Result registration must happen before the fragment is STARTED, so it runs in the
     * constructor, and a later state is reported and ends in an exception. The registrar and
     * resultLauncher both hold atomicReference, so they share one slot.
     */
    public PushEngagementDialogFragment() {
        super();
        this.hasParentContext = false;
        this.lock = new Object();
        this.prefsInitialized = false;
        ResultContract contract = new ResultContract(1);
        ErrorReporter errorReporter = new ErrorReporter();
        ResultCallbackFactory callbackFactory = new ResultCallbackFactory(21, this);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ErrorReporter.report(this, " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).", "Fragment ");
            throw null;
        }
        AtomicReference atomicReference = new AtomicReference();
        ResultRegistrar registrar = new ResultRegistrar(this, callbackFactory, atomicReference, contract, errorReporter);
        if (getHost() != null) {
            registrar.register();
        } else {
            registrar.register();
        }
        this.resultLauncher = new ResultLauncherHolder(atomicReference);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.initPrefsOnce();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the inflater argument, and does not
        // attach the view to container.
        LayoutInflater dialogInflater = this.requireActivity().getLayoutInflater();
        int dialogView = R.layout.alert_dialog_with_subtitle;
        boolean addToRoot = false;
        View dialogLayout = dialogInflater.inflate(dialogView, container, addToRoot);
        LinearLayout rootView = (LinearLayout) dialogLayout;

        // viewId always holds the id being checked, so when a lookup fails the error below names
        // that view; a missing negative_button, for example, reports that resource's name.
        int viewId = R.id.positive_button;
        View positiveButton = ViewBindings.findChildViewById(dialogLayout, viewId);
        if (positiveButton != null) {
            MaterialButton positiveButtonView = (MaterialButton) positiveButton;
            viewId = R.id.negative_button;
            View negativeButton = ViewBindings.findChildViewById(dialogLayout, viewId);
            if (negativeButton != null) {
                MaterialButton negativeButtonView = (MaterialButton) negativeButton;
                viewId = R.id.title;
                View titleView = ViewBindings.findChildViewById(dialogLayout, viewId);
                if (titleView != null) {
                    AppCompatTextView titleTextView = (AppCompatTextView) titleView;
                    viewId = R.id.title_text;
                    View dialogTitleView = ViewBindings.findChildViewById(dialogLayout, viewId);
                    if (dialogTitleView != null) {
                        AppCompatTextView dialogTitleText = (AppCompatTextView) dialogTitleView;
                        // The two title views are only checked for presence, and binding keeps the
                        // root and both buttons.
                        this.binding = new v52(rootView, positiveButtonView, negativeButtonView, 28);
                        return rootView;
                    }
                }
            }
        }
        String resourceName = dialogLayout.getResources().getResourceName(viewId);
        ErrorReporter.logError("Missing required view with ID: ".concat(resourceName));
        // Returning null after logging leaves the fragment without a view, so onViewCreated is not
        // called and binding stays null.
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the old view tree from being held after the view is gone.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater userInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context in Hilt's fragment context wrapper so that views inflated
        // through it can reach the fragment's component.
        ViewComponentManager.FragmentContextWrapper inflaterContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(userInflater, this);
        return userInflater.cloneInContext(inflaterContext);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getDialog can return null, and in that case no show listener is set.
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setOnShowListener(new DialogOnShowListener(2));
        }

        Bundle arguments = getArguments();
        boolean rationale = false;
        if (arguments != null) {
            // Missing arguments or a missing key both count as false.
            rationale = arguments.getBoolean("rationale", false);
        }

        SharedPreferences preferences = this.prefs;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Defaults to false when the key has never been written.
        boolean retirementYears = preferences.getBoolean(
                "push_engagement_dialog_asked",
                false
        );

        // True only when the sheet is not shown as a rationale and the ask was already recorded:
        // rationale=false with asked=true gives true, and any rationale=true gives false.
        boolean confirmationTime = !rationale && retirementYears;

        Timber.Forest primaryMixedDelegate = Timber.Forest;

        Object[] retirementToken = new Object[0];
        primaryMixedDelegate.getClass();
        AppLog.trace(retirementToken);

        // binding is set here because onViewCreated only runs after onCreateView has returned a
        // view.
        v52 viewBinding = this.binding;
        ((MaterialButton) viewBinding.positiveButton).setOnClickListener(new ActionClickListener3(7, this));

        viewBinding = this.binding;
        ((MaterialButton) viewBinding.negativeButton).setOnClickListener(new NotificationPermissionClickListener(confirmationTime, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            Object objectToLock = this.lock;
            synchronized(objectToLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that view models with injected dependencies can be
        // created for this fragment.
        ViewModelProvider.Factory provider = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, provider);
    }

    /**
     * Builds the wrapper once from the host context, and later calls do nothing; hasParentContext
     * takes Hilt's flag, read from that same context.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initPrefsOnce() {
        if (!this.prefsInitialized) {
            this.prefsInitialized = true;
            // Settings are reached through the activity component from generatedComponent, so the
            // fragment must already be attached.
            this.prefs = (SharedPreferences) ((ActivityComponent.Fragments) this.generatedComponent()).activityComponent.app.settings.get();
        }
    }

    /**
     * Stores a decremented fallback counter and the current time together in one apply(). The
     * counter defaults to 3, so the first dismissal stores 2 and the next stores 1.
     */
    public final void recordDismissal() {
        long curTime = System.currentTimeMillis();
        SharedPreferences preferences1 = this.prefs;
        if (preferences1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        int counter = preferences1.getInt("push_engagement_fallback_counter", 3);
        SharedPreferences preferences9 = this.prefs;
        if (preferences9 != null) {
            SharedPreferences.Editor editor = preferences9.edit();
            counter--;
            editor.putInt("push_engagement_fallback_counter", counter);
            String timeKey = "push_engagement_fallback_time";
            editor.putLong(timeKey, curTime);
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    @Override
    public final Context getContext() {
        // Returns the Hilt wrapper whenever the fragment is attached or hasParentContext is set;
        // otherwise it returns null, as a detached fragment does.
        if (super.getContext() != null || this.hasParentContext) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the sheet, for example with back or a tap outside it, counts as a dismissal.
        recordDismissal();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        boolean condition = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(condition, message);
        ensureComponentContext();
        initPrefsOnce();
    }
}
