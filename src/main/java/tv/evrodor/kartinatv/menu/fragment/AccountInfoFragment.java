/*
 * Shows an account information screen. onCreateView inflates the layout through the host
 * activity's inflater and checks that every required child view exists. It keeps the needed views
 * in an AccountInfoBinding and sets and shows the header title. onViewCreated pads the content for
 * the top inset, wires the back button and launches a coroutine on the view lifecycle that
 * observes the shared PlayerViewModel state; onResume calls the host MainActivity's controller to
 * click play. The binding exists only between onCreateView and onDestroyView.
 */
package tv.evrodor.kartinatv.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import tv.evrodor.kartinatv.main.activity.MainActivity;

import unnamed.AccountInfoBinding;
import unnamed.ActionClickListener3;
import unnamed.HiltBaseFragment;
import unnamed.CoroutineActionLambda;
import unnamed.ErrorReporter;
import unnamed.IncludedHeaderBinding;
import unnamed.PlaybackController2;
import unnamed.PlayerViewModel;
import kotlin.jvm.internal.Reflection;
import unnamed.StateStream;
import unnamed.UiUtils;
import unnamed.ViewModelFactoryLambda;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountInfoFragment extends HiltBaseFragment {
    /**
     * Null outside the view's life; the getClass() calls on it are null checks, so any access
     * after onDestroyView throws.
     */
    public AccountInfoBinding binding;
    /**
     * Created on first getValue; the lambdas with indices 0, 2 and 1 fill the ViewModelLazy slots
     * for the store, the factory and the extras in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelFactoryLambda(this, 0), new ViewModelFactoryLambda(this, 2), new ViewModelFactoryLambda(this, 1));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only a null check on the parameter: the inflater actually used is the activity's.
        layoutInflater.getClass();
        View inflate = requireActivity().getLayoutInflater().inflate(2131558459, viewGroup, false);
        // i always holds the id being checked, so the failure message names the first missing
        // view; for example, a missing header leaves i at the header's id when the chain falls
        // through.
        int i = 2131361841;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131361841);
        if (textView != null) {
            i = 2131361842;
            // Some children, such as these FrameLayouts and one text view, are only checked for
            // presence and are not kept in the binding.
            if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131361842)) != null) {
                i = 2131361901;
                View headerView = ViewBindings.findChildViewById(inflate, 2131361901);
                if (headerView != null) {
                    IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
                    i = 2131361921;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131361921)) != null) {
                        i = 2131361961;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361961);
                        if (linearLayout != null) {
                            i = 2131362113;
                            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362113);
                            if (textView2 != null) {
                                i = 2131362114;
                                if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362114)) != null) {
                                    i = 2131362397;
                                    AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362397);
                                    if (textView3 != null) {
                                        i = 2131362398;
                                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362398)) != null) {
                                            // The root is cast without a check, so the layout's
                                            // root must be a ScrollView or this throws
                                            // ClassCastException.
                                            ScrollView scrollView = (ScrollView) inflate;
                                            i = 2131362405;
                                            AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362405);
                                            if (textView4 != null) {
                                                i = 2131362407;
                                                if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362407)) != null) {
                                                    i = 2131362519;
                                                    AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362519);
                                                    if (textView5 != null) {
                                                        i = 2131362520;
                                                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362520)) != null) {
                                                            // The binding is filled only after every lookup
                                                            // succeeded, so its fields are never null.
                                                            AccountInfoBinding accountInfoBinding = new AccountInfoBinding();
                                                            accountInfoBinding.root = scrollView;
                                                            accountInfoBinding.firstText = textView;
                                                            accountInfoBinding.header = header;
                                                            accountInfoBinding.content = linearLayout;
                                                            accountInfoBinding.secondText = textView2;
                                                            accountInfoBinding.thirdText = textView3;
                                                            accountInfoBinding.fourthText = textView4;
                                                            accountInfoBinding.fifthText = textView5;
                                                            this.binding = accountInfoBinding;
                                                            ((AppCompatTextView) header.title).setText(getString(2132017182));
                                                            AccountInfoBinding accountInfoBinding2 = this.binding;
                                                            accountInfoBinding2.getClass();
                                                            ((AppCompatTextView) ((IncludedHeaderBinding) accountInfoBinding2.header).title).setVisibility(0);
                                                            AccountInfoBinding accountInfoBinding3 = this.binding;
                                                            accountInfoBinding3.getClass();
                                                            ScrollView scrollView2 = (ScrollView) accountInfoBinding3.root;
                                                            scrollView2.getClass();
                                                            return scrollView2;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id saved in i into a
        // readable resource name for the message, and the null return follows.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so that the destroyed views can be collected; later reads hit the null checks.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any host that is not a MainActivity is turned into null so the method returns early
        // instead of failing the cast.
        FragmentActivity p = requireActivity();
        if (p instanceof MainActivity) {
        } else {
            p = null;
        }
        MainActivity mainActivity = (MainActivity) p;
        if (mainActivity == null) {
            return;
        }
        ((PlaybackController2) mainActivity.getUiController()).clickPlayButton();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        AccountInfoBinding accountInfoBinding = this.binding;
        accountInfoBinding.getClass();
        UiUtils.applyTopInset((LinearLayout) accountInfoBinding.content);
        AccountInfoBinding accountInfoBinding2 = this.binding;
        accountInfoBinding2.getClass();
        ((AppCompatImageView) ((IncludedHeaderBinding) accountInfoBinding2.header).backButton).setOnClickListener(new ActionClickListener3(0, this));
        // Reading the lazy here creates or fetches the PlayerViewModel.
        StateStream stateFlow = ((PlayerViewModel) this.viewModel.getValue()).state;
        // The view lifecycle owner is used instead of the fragment, so the coroutine scope of that
        // lifecycle is cancelled when the view is destroyed, and the collection cannot outlive the
        // binding.
        LifecycleOwner r = getViewLifecycleOwner();
        r.getLifecycle();
        // The lambda gets the owner, the state flow and this fragment, so it can update the views
        // as the state changes.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(r.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineActionLambda(r, stateFlow, null, this, 1));
    }
}
