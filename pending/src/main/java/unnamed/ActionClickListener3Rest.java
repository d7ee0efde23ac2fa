// The branches of ActionClickListener3.onClick whose screens are not in the tree yet, moved verbatim
// from it; each goes back into its switch when its screen comes in (issue 16 and the others).
package unnamed;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import tv.evrodor.kartinatv.menu.fragment.HelpFragment;
import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsNotificationsFragment;
import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Each instance carries one action. onClick switches on actionId and casts target to the type that
 * branch needs, so an id paired with a target of another type fails with ClassCastException only
 * when the view is clicked. Several branches build a network request as a flow and launch it in a
 * view model's scope. The others act on the target directly.
 */
final class ActionClickListener3Rest implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 1, 2, 4, 5, 8, 9, 10, 11 and 14 have their own case. Every
     * other value, 3 included, runs the default channel reset branch.
     */
    public final int actionId;
    /**
     * Stored uncast. Its required type is fixed by actionId, for example a PasswordCheckFragment
     * for 8 and a ChannelResetHolder for any id without its own case.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong pairing surfaces only on the first click.
     */
    public ActionClickListener3Rest(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int selectedItemPosition = 0;
        // i starts at 1. In case 3 it is the quality stored when no radio button is checked. In
        // case 9 it means the field is currently masked.
        int i = 1;
        switch (this.actionId) {
            case 1:
                ClearTextFieldHolder clearTextFieldHolder = (ClearTextFieldHolder) this.target;
                EditText editText = clearTextFieldHolder.editText;
                // With no field attached, the click does nothing.
                if (editText != null) {
                    // The Editable is taken before the focus change and is then cleared in place,
                    // not replaced.
                    Editable text = editText.getText();
                    // Focus passes to the field only when the clicked view held it.
                    if (view.hasFocus()) {
                        clearTextFieldHolder.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // refresh runs after the text is cleared, so it sees the empty field.
                    clearTextFieldHolder.refresh();
                    return;
                }
                return;
            case 2:
                ((DismissableFragment) this.target).dismissDialog();
                return;
            case 4:
                ((RefreshableFragment) this.target).refresh();
                return;
            case 5:
                ((EpgPlaylistSearchFragment) this.target).navigateBack();
                return;
            case 8:
                // There are two modes. If a code is set, the entered code is checked through
                // checkParentCode. Otherwise it is stored through updateParentCode, and only when
                // both fields parse and hold the same number.
                PasswordCheckFragment passwordCheckFragment = (PasswordCheckFragment) this.target;
                ViewModelLazy viewModelLazy4 = passwordCheckFragment.viewModelDelegate;
                DialogBinding viewModelLazy5 = passwordCheckFragment.binding;
                // getClass() throws NullPointerException at once if the binding is null, before
                // any view is read. The same check comes before each later use of a binding or
                // data source.
                viewModelLazy5.getClass();
                // This runs before the mode is chosen, so the secondary button is rebound on every
                // click, even when the input is rejected and nothing is sent.
                ButtonText.bind((MaterialButton) viewModelLazy5.secondary, new MultiTask(10));
                if (passwordCheckFragment.getViewModel().isCodeSet()) {
                    DialogBinding viewModelLazy6 = passwordCheckFragment.binding;
                    viewModelLazy6.getClass();
                    // In both modes the code typed by the user comes from the tertiary field.
                    EditText editText2 = ((TextInputLayout) viewModelLazy6.tertiary).getEditText();
                    // With no EditText, String.valueOf gives "null", which toLongOrNull rejects,
                    // so a missing field is treated like unparsable text. Leading zeros are
                    // dropped, so "0042" sends 42, and a signed value such as "-5" also parses.
                    Long parse = StringsKt.toLongOrNull(String.valueOf(editText2 != null ? editText2.getText() : null));
                    // Input that does not parse sends nothing.
                    if (parse != null) {
                        long longValue = parse.longValue();
                        // The PlayerViewModel delegate is read only on the paths that actually
                        // send a request.
                        PlayerViewModel playerViewModel = (PlayerViewModel) viewModelLazy4.getValue();
                        int userId = passwordCheckFragment.getViewModel().getUserId();
                        Providers providers = playerViewModel.dataSource;
                        providers.getClass();
                        // The request is built inside out. The data source call holds the code,
                        // then comes CallFlow, then OnErrorReturn with the "checkParentCode"
                        // callback, then a FlowOperator joining it to an EmptySource, and last
                        // ParentCodeCheck, which gets the view model, the code and the user id.
                        YieldScope yieldScope = new YieldScope(null, providers, longValue);
                        CallFlow callFlow = new CallFlow(7, yieldScope);
                        ApiCallback apiCallback = new ApiCallback("checkParentCode", 0, null);
                        OnErrorReturn apierrorhandler = new OnErrorReturn(callFlow, apiCallback, 1);
                        EmptySource emptySource = new EmptySource(2, null, 0);
                        FlowOperator flowOperator = new FlowOperator(emptySource, apierrorhandler);
                        ParentCodeCheck parentCodeCheck = new ParentCodeCheck(playerViewModel, longValue, userId, null);
                        FlowOperator flowOperator2 = new FlowOperator(flowOperator, parentCodeCheck, 2);
                        // The flow runs on the IO dispatcher and is collected in the view model's
                        // scope, so it is cancelled with that view model.
                        FlowKt.launchIn(FlowKt.flowOn(flowOperator2, playerViewModel.dispatchers.ioDispatcher), ViewModelKt.getViewModelScope(playerViewModel));
                        return;
                    }
                    return;
                }
                // This is read before the new input is parsed, so it is fetched even when the
                // click ends up sending nothing.
                long storedCode = passwordCheckFragment.getViewModel().getStoredCode();
                DialogBinding viewModelLazy7 = passwordCheckFragment.binding;
                viewModelLazy7.getClass();
                EditText editText3 = ((TextInputLayout) viewModelLazy7.tertiary).getEditText();
                Long parse2 = StringsKt.toLongOrNull(String.valueOf(editText3 != null ? editText3.getText() : null));
                if (parse2 != null) {
                    long longValue2 = parse2.longValue();
                    DialogBinding viewModelLazy8 = passwordCheckFragment.binding;
                    viewModelLazy8.getClass();
                    // The primary field holds the confirmation. For example, 1234 in both fields
                    // sends 1234, while 1234 against 1243 or an empty confirmation returns without
                    // a request.
                    EditText editText4 = ((TextInputLayout) viewModelLazy8.primary).getEditText();
                    Long parse3 = StringsKt.toLongOrNull(String.valueOf(editText4 != null ? editText4.getText() : null));
                    // If the confirmation field does not parse or does not match, nothing is sent.
                    if (parse3 == null || longValue2 != parse3.longValue()) {
                        return;
                    }
                    PlayerViewModel playerViewModel2 = (PlayerViewModel) viewModelLazy4.getValue();
                    int userId2 = passwordCheckFragment.getViewModel().getUserId();
                    Providers providers2 = playerViewModel2.dataSource;
                    providers2.getClass();
                    // The stored code is passed along with the new one.
                    GroupBySingle groupBySingle = new GroupBySingle(null, longValue2, providers2, storedCode, longValue2);
                    // The chain is the same as on the check path but uses the "updateParentCode"
                    // callback. ParentCodeRetry receives the user id and the view model but not
                    // the code.
                    CallFlow callFlow2 = new CallFlow(7, groupBySingle);
                    ApiCallback apiCallback2 = new ApiCallback("updateParentCode", 0, null);
                    OnErrorReturn apierrorhandler2 = new OnErrorReturn(callFlow2, apiCallback2, 1);
                    EmptySource emptySource2 = new EmptySource(2, null, 0);
                    FlowOperator flowOperator3 = new FlowOperator(emptySource2, apierrorhandler2);
                    ParentCodeRetry parentCodeRetry = new ParentCodeRetry(userId2, playerViewModel2, null);
                    FlowOperator flowOperator4 = new FlowOperator(flowOperator3, parentCodeRetry, 2);
                    FlowKt.launchIn(FlowKt.flowOn(flowOperator4, playerViewModel2.dispatchers.ioDispatcher), ViewModelKt.getViewModelScope(playerViewModel2));
                    return;
                }
                return;
            case 9:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) this.target;
                TextView textView = passwordFieldHolder.textView;
                if (textView != null) {
                    // The caret is read before the swap so it can be put back afterwards. A
                    // negative value (no selection) is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.textView;
                    // i stays 1 only while the field uses PasswordTransformationMethod, so the
                    // click flips between masked and plain.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        i = 0;
                    }
                    // For example, a masked field gets a null transformation and shows plain text,
                    // while a plain one gets the shared PasswordTransformationMethod instance
                    // back.
                    if (i != 0) {
                        passwordFieldHolder.textView.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // For example, a caret at 4 is set back to 4 after the swap.
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.textView.setSelection(selectionEnd);
                    }
                    // update runs last, after both the mask and the caret have changed.
                    passwordFieldHolder.update();
                    return;
                }
                return;
            case 10:
                ((BaseDialogFragment) this.target).dismiss(false, false);
                return;
            case 11:
                ConfirmationFragment confirmationFragment = (ConfirmationFragment) this.target;
                // The dialog is dismissed before the true event is posted to the view model state.
                confirmationFragment.dismissDialog();
                ((CollectionViewModel) confirmationFragment.viewModelDelegate.getValue()).liveState.setValue(new BooleanEvent(Boolean.TRUE));
                return;
            // toggle() goes through setChecked, so a checked-change listener on the switch runs
            // just as it does for a tap.
            case 14:
                SwitchHolder switchHolder = (SwitchHolder) this.target;
                ((SwitchMaterial) switchHolder.toggleDelegate.getValue(switchHolder, SwitchHolder.properties[3])).toggle();
                return;
            // Reached by every actionId without its own case.
            default:
                ChannelResetHolder channelResetHolder = (ChannelResetHolder) this.target;
                ChannelHolder channelHolder = (ChannelHolder) channelResetHolder.channel;
                long now = ((Clock) channelResetHolder.clock).now();
                // The map is copied before the state is emptied, so ChannelResetCoroutine receives
                // the entries as they were. The same now value goes to both the call and the
                // coroutine.
                HashMap previousState = new HashMap<>((Map) channelHolder.state.getValue());
                // The state is emptied before the request is even built, so observers see an empty
                // map at once. From here on the old entries exist only in previousState.
                channelHolder.state.update(null, new HashMap<>());
                SyncCoordinator syncCoordinator = channelHolder.coordinator;
                syncCoordinator.getClass();
                // ChannelResetCall takes the coordinator and the clock time. The rest of the chain
                // matches the parent code requests, with the "resetChannel" callback.
                ChannelResetCall channelResetCall = new ChannelResetCall(null, syncCoordinator, now, 1);
                CallFlow callFlow3 = new CallFlow(7, channelResetCall);
                ApiCallback apiCallback3 = new ApiCallback("resetChannel", 0, null);
                OnErrorReturn apierrorhandler3 = new OnErrorReturn(callFlow3, apiCallback3, 1);
                EmptySource emptySource3 = new EmptySource(2, null, 0);
                FlowOperator flowOperator5 = new FlowOperator(emptySource3, apierrorhandler3);
                FlowOperator flowOperator6 = new FlowOperator(flowOperator5, new ChannelResetCoroutine(channelHolder, previousState, now, null), 2);
                // This is launched in the ChannelHolder's own view model scope on its IO
                // dispatcher. The click returns without waiting for the request.
                FlowKt.launchIn(FlowKt.flowOn(flowOperator6, channelHolder.dispatchers.ioDispatcher), ViewModelKt.getViewModelScope(channelHolder));
                return;
        }
    }
}
