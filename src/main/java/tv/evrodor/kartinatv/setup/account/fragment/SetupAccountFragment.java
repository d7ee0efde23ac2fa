/*
 * Runs the screen where the user types a code, split over six fields, that was sent to a phone
 * number or an e-mail address. onViewCreated reads the contact and its kind from the arguments and
 * shows them. It also starts a resend countdown, collects the view model's error and loading
 * state, and attaches a text watcher and a key listener to each code field by its position.
 * submitCode spends one of three attempts, locks the fields and launches the account-setup request
 * as a flow in the view model's scope. onDestroyView stops the countdown, and setTitleText
 * restyles the action button's label.
 */
package tv.evrodor.kartinatv.setup.account.fragment;

import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AccountClickListener;
import unnamed.CodeKeyListener;
import kotlin.collections.CollectionsKt;
import unnamed.ContinueAction;
import unnamed.ErrorMapper;
import unnamed.ErrorReporter;
import unnamed.StartAction;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.CatchingFlow;
import kotlin.jvm.functions.Function2;
import unnamed.FlowWrapper;
import unnamed.HiltBaseFragment;
import unnamed.IncludedHeaderBinding;
import unnamed.InputTextWatcher;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import unnamed.RequestRepository;
import unnamed.RequestViewModel;
import unnamed.ResendCountDownTimer;
import tv.evrodor.kartinatv.R;
import unnamed.SetupAccountBinding;
import unnamed.SetupAccountStateCollector;
import unnamed.StoreProducer;
import unnamed.UiUtils;
import unnamed.ViewModelFactoryCreator;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.ArraysKt;

public final class SetupAccountFragment extends HiltBaseFragment {
    /**
     * Holds the six code fields in order, code1 to code6. A field's index in this list is the
     * position its watcher and key listener receive. The list is cleared and refilled on each
     * onViewCreated, so a new view never keeps fields from an old one.
     */
    public final ArrayList codeFields;
    /**
     * Reused by setTitleText for every new label instead of making a new builder each time.
     */
    public final SpannableStringBuilder titleBuilder;
    /**
     * Starts at 3 and drops by one with each submitCode. getAttemptsText shows a count while it is
     * above zero and a fixed message after that.
     */
    public int attemptsLeft;
    public boolean isBusy;
    /**
     * Defaults to true. onViewCreated replaces it with the is_email argument, which also defaults
     * to true.
     */
    public boolean isEmail;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Started in onViewCreated, and cancelled both there, before a new one starts, and in
     * onDestroyView. It is null before the first view is created.
     */
    public CountDownTimer resendTimer;
    /**
     * The contact taken from the input argument, or an empty string when it is absent. It is sent
     * with the request together with isEmail.
     */
    public String contactInput;
    public SetupAccountBinding binding;

    public SetupAccountFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(14, this);
        LazyInitializer storeProducer = new LazyInitializer(15, ownerProducer);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeProducer);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestViewModel.class),
                new StoreProducer(owner, 20),
                new ViewModelFactoryCreator(this, 11, owner),
                new StoreProducer(owner, 21));
        this.codeFields = new ArrayList();
        this.titleBuilder = new SpannableStringBuilder();
        this.attemptsLeft = 3;
        this.isEmail = true;
        this.contactInput = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = requireActivity().getLayoutInflater().inflate(2131558480, container, false);
        // id tracks the lookup in progress, so the error below names the first view that was not
        // found.
        int id = 2131361901;
        View headerView = ViewBindings.findChildViewById(inflate, 2131361901);
        if (headerView != null) {
            IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bind(headerView);
            id = 2131361961;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361961);
            if (containerLayout != null) {
                id = 2131362035;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362035);
                if (actionButton != null) {
                    id = 2131362189;
                    AppCompatTextView attemptsText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362189);
                    if (attemptsText != null) {
                        id = 2131362190;
                        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362190);
                        if (messageText != null) {
                            id = 2131362384;
                            TextInputEditText code1 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362384);
                            if (code1 != null) {
                                id = 2131362385;
                                TextInputEditText code2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362385);
                                if (code2 != null) {
                                    id = 2131362386;
                                    TextInputEditText code3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362386);
                                    if (code3 != null) {
                                        id = 2131362387;
                                        TextInputEditText code4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362387);
                                        if (code4 != null) {
                                            id = 2131362388;
                                            TextInputEditText code5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362388);
                                            if (code5 != null) {
                                                id = 2131362389;
                                                TextInputEditText code6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, 2131362389);
                                                if (code6 != null) {
                                                    id = 2131362390;
                                                    // This LinearLayoutCompat only has to exist; it is
                                                    // not kept in the binding.
                                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362390) != null) {
                                                        ScrollView root = (ScrollView) inflate;
                                                        id = 2131362594;
                                                        AppCompatTextView contactText = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                2131362594);
                                                        if (contactText != null) {
                                                            this.binding = new SetupAccountBinding(root, headerBinding, containerLayout, actionButton,
                                                                    attemptsText, messageText, code1, code2, code3, code4, code5, code6, contactText);
                                                            ((AppCompatTextView) headerBinding.titleView).setText("");
                                                            SetupAccountBinding setupAccountBindingBind = this.binding;

                                                            ((AppCompatTextView) setupAccountBindingBind.header.titleView).setVisibility(0);
                                                            SetupAccountBinding binding2 = this.binding;
                                                            ScrollView root2 = binding2.root;
                                                            return root2;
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
        // Any failed lookup lands here: the missing view's resource name is reported and null is
        // returned.
        String missingId = inflate.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A CountDownTimer keeps ticking until it is cancelled, so the one started for this view
        // is stopped along with the view.
        CountDownTimer resendCountDownTimer = this.resendTimer;
        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        RequestViewModel requestViewModel = (RequestViewModel) viewModelLazy.getValue();
        MutableStateFlow channelStateFlow = requestViewModel.errorState;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        owner3.getLifecycle();
        // Kind 0 collects errorState and kind 1 below collects loadingState. Both run in the view
        // lifecycle's scope, so they stop when the view is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner3.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetupAccountStateCollector(owner3, channelStateFlow, null, this, 0));
        MutableStateFlow channelStateFlow2 = ((RequestViewModel) viewModelLazy.getValue()).loadingState;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        owner2.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetupAccountStateCollector(owner2, channelStateFlow2, null, this, 1));
        // Any timer left from an earlier view is cancelled first, so only one countdown runs.
        // start returns the timer itself, which is kept so it can be cancelled later.
        CountDownTimer resendCountDownTimer = this.resendTimer;
        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }
        this.resendTimer = new ResendCountDownTimer(this).start();
        SetupAccountBinding binding = this.binding;
        UiUtils.applyTopInset(binding.container);
        SetupAccountBinding binding2 = this.binding;

        ((AppCompatImageView) binding2.header.backButton).setOnClickListener(new AccountClickListener(this, 0));
        BaseBundle args = getArguments();
        // Both a missing bundle and a missing key give true, so the e-mail wording is the default.
        this.isEmail = args != null ? args.getBoolean("is_email", true) : true;
        BaseBundle args2 = getArguments();
        // The contact falls back to an empty string when there are no arguments, no input key, or
        // a null value under that key.
        String str = "";
        if (args2 != null) {
            String string = args2.getString("input", "");
            if (string != null) {
                str = string;
            }
        }

        this.contactInput = str;
        TextView textView = this.binding.contactText;
        boolean z = this.isEmail;
        String text = this.contactInput;

        // The contact is formatted into one of two string resources, chosen by isEmail. The result
        // is then parsed as HTML in legacy mode (flag 0), so markup in the resource is shown
        // styled.
        textView.setText(Html.fromHtml(z ? getString(2132017733, text) : getString(2132017734, text), 0));
        ArrayList arrayList = this.codeFields;
        // Cleared before refilling because onViewCreated runs again for each new view of this
        // fragment.
        arrayList.clear();

        SetupAccountBinding codeBinding = this.binding;
        TextInputEditText[] codeInputs = {codeBinding.code1, codeBinding.code2, codeBinding.code3,
                codeBinding.code4, codeBinding.code5, codeBinding.code6};
        arrayList.addAll(ArraysKt.asList(codeInputs));
        int index = 0;
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            // index turns negative only if the counter overflows past Integer.MAX_VALUE, which six
            // fields never reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            EditText codeField = (EditText) item;
            // Each field's watcher and key listener are built with its position (0 to 5), the
            // field itself and this fragment.
            codeField.addTextChangedListener(new InputTextWatcher(index, codeField, this));
            codeField.setOnKeyListener(new CodeKeyListener(index, codeField, this));
            index = nextIndex;
        }
        ((EditText) arrayList.get(0)).requestFocus();
        SetupAccountBinding binding3 = this.binding;

        binding3.attemptsText.setText(getAttemptsText());
        SetupAccountBinding binding4 = this.binding;
        binding4.actionButton.setOnClickListener(new AccountClickListener(this, 1));
    }

    /**
     * With attemptsLeft at 3, the plural form for quantity 3 is picked and the number 3 is
     * formatted into it. At 0 or below, including a negative count after extra submits, a fixed
     * string is returned instead.
     */
    public final String getAttemptsText() {
        if (this.attemptsLeft > 0) {
            Resources resources = getResources();
            Object[] objArr = new Object[1];
            int count = this.attemptsLeft;
            objArr[0] = count;
            String quantityString = resources.getQuantityString(R.plurals.setup_account_attempts, count, objArr);
            return quantityString;
        }
        String string = getResources().getString(2132017626);
        return string;
    }

    public final void submitCode(String code) {
        // Decremented before the request is sent, so the first submit turns 3 into 2 and the label
        // shows what remains after this attempt.
        this.attemptsLeft--;
        this.binding.attemptsText.setText(getAttemptsText());
        // Every code field is disabled while the request runs; nothing in this method enables them
        // again.
        Iterator it = this.codeFields.iterator();
        while (it.hasNext()) {
            ((EditText) it.next()).setEnabled(false);
        }
        RequestViewModel requestViewModel = (RequestViewModel) this.viewModel$delegate.getValue();
        String str = this.contactInput;
        boolean z = this.isEmail;
        RequestRepository mixedDelegate = requestViewModel.repository;
        // The repository returns a Function2 built from the contact, its kind and the code.
        // FlowWrapper wraps it, and CatchingFlow wraps that in turn, with an ErrorMapper tagged
        // setupAccount.
        Function2 seasonCacheLoader = mixedDelegate.setupAccountBlock(str, z, code);
        FlowWrapper flowWrapper = new FlowWrapper(7, seasonCacheLoader);
        ErrorMapper errorMapper = new ErrorMapper("setupAccount", 0, null);
        CatchingFlow flowRetry = new CatchingFlow(flowWrapper, errorMapper, 1);
        StartAction flowBuilder = new StartAction(2, null, 0);
        // onStart runs StartAction before the upstream flow begins emitting.
        Flow flowOperator = FlowKt.onStart(flowRetry, flowBuilder);
        ContinueAction continueAction = new ContinueAction(requestViewModel, null, 1);
        // onEach hands every emitted value to ContinueAction, and flowOn moves everything above it
        // onto the cache store's io context. launchIn then starts collection in viewModelScope, so
        // the request is tied to the view model and not to this fragment's view.
        FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(flowOperator, continueAction), requestViewModel.cacheStore.io),
                ViewModelKt.getViewModelScope(requestViewModel));
    }

    public final void setTitleText(String text) {
        SpannableStringBuilder spannableStringBuilder = this.titleBuilder;
        // The builder is shared, so it is emptied before the new text goes in.
        spannableStringBuilder.clear();
        spannableStringBuilder.append(text);
        // First 20 characters large, the rest small
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, 20, 33);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 20, spannableStringBuilder.length(), 33);
        // StyleSpan(0) is Typeface.NORMAL, so the 12dp tail is drawn in normal style.
        spannableStringBuilder.setSpan(new StyleSpan(0), 20, spannableStringBuilder.length(), 33);
        SetupAccountBinding setupAccountBindingA = this.binding;
        // setText keeps the spans, so the two sizes show in the action button's label.
        setupAccountBindingA.actionButton.setText(spannableStringBuilder);
    }

    /** Set while a pasted code is spread over the fields, so their own watchers stay quiet (InputTextWatcher). */
    public boolean isFillingInputs;

    /** The header's back button (AccountClickListener kind 0): back to the request screen. */
    public final void onBackClicked() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
    }
}
