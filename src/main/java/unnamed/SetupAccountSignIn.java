/*
 * Two static steps. signIn saves the new credentials, navigates to the sign-in destination and
 * then reports success through showError. showError launches a lifecycle-scoped coroutine that
 * delivers the event and message. Both need a FragmentActivity host, because showError casts the
 * activity to one.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tv.evrodor.kartinatv.R;

/**
 * The account-setup screens' outcomes, which the first commit posts to the invite dialog: a created
 * account is signed in as a redeemed invite is (its credentials stored, the sign-in screen opened,
 * which signs in with them) and the dialog shows INVITE_REGISTER_SUCCESS; an error event shows the
 * server's message on it.
 */
public final class SetupAccountSignIn {
    private SetupAccountSignIn() {
    }

    /** Stores the new account's login and password and opens the sign-in screen in place of the setup screens. */
    public static void signIn(Fragment fragment, InviteResult result) {
        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
        AppSessionHelper.clearSession(true);
        editor.putString("login", result.login);
        editor.putString("pass", result.password);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the sign-in screen opened next already reads the new login and pass.
        editor.apply();
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_external_auth", true);
        // popUpTo the code screen, inclusive, removes it and everything above it from the back
        // stack, so Back from the sign-in screen does not return to code entry.
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.setupAccountCodeFragment, true).build();
        NavHostFragment.findNavController(fragment).navigate(2131362257, bundle, options);
        // Success travels the same event path as the errors, with a null message.
        showError(fragment.requireActivity(), "INVITE_REGISTER_SUCCESS", null);
    }

    /**
     * Posts an event to the invite dialog (ShareInviteFragment, through PrefetchSuspendLambda kind
     * 16): INVITE_REGISTER_SUCCESS, or an error event (REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR /
     * _PHONE_ERROR) with the server's message, which the dialog shows in place of its own.
     */
    public static void showError(Activity activity, String event, String message) {
        FragmentActivity host = (FragmentActivity) activity;
        // The coroutine is tied to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(host.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PrefetchSuspendLambda(0L, host, event, message, null, 16));
    }
}
