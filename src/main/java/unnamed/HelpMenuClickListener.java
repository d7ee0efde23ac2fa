/*
 * Handles clicks on help menu entries for a HelpMenuFragment, choosing the action from a code
 * fixed at construction. Code 0 resets the toolbar; codes 1 and 3 navigate to two destinations
 * with shared options from ImageUrls.createImageOptions. Code 2 builds a feedback e-mail, code 4
 * opens a URL from a string resource, and any other code opens a URL from a second resource. The
 * feedback path reads the stored login from preferences and adds the app version, device model and
 * Android release. It then starts an e-mail chooser, falling back to a plain text share when no
 * e-mail app resolves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import tv.evrodor.kartinatv.menu.fragment.HelpMenuFragment;
import androidx.navigation.NavController;
import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class HelpMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HelpMenuFragment fragment;

    public HelpMenuClickListener(HelpMenuFragment helpMenuFragment, int action) {
        this.action = action;
        this.fragment = helpMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HelpMenuFragment fragment = this.fragment;
        // Codes outside 0 to 4 all fall to the default branch.
        switch (action) {
            case 0:
                fragment.resetToolbar();
                return;

            case 1:
                NavController dispatch = NavigationUtils.navController(fragment);
                Lazy readJson = ImageUrls.lazyInstance$delegate;
                dispatch.navigate(2131362305, null, ImageUrls.createImageOptions());
                return;

            case 2:
                // Feedback e-mail with the subscription login and device details
                SharedPreferences preferences = (SharedPreferences) Injector.preferences.get(AppUtils.getContext());
                // Starts empty so a null from getString still yields a string; an empty login
                // prints the "not set" text in place of the login.
                String login = "";
                String storedLogin = preferences.getString("login", "");
                if (storedLogin != null) login = storedLogin;
                // Ends with two blank lines because it is appended last, after the device lines.
                String subscriber = "Абонемент клиента: "
                        + String.valueOf(login.length() == 0 ? "не указан" : login)
                        + "\n\n";

                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // The manufacturer is prefixed only when the model does not already start with it,
                // case-sensitively: manufacturer M with model M5 gives M5, while model 5 gives M
                // 5.
                String deviceModel = !StringsKt.startsWith(model, manufacturer, false) ? BuilderHelper.join(manufacturer, " ", model) : model;

                // The message lists, in order, the app version, the device model, the Android
                // release and then the subscriber line.
                String message = BuilderHelper.startBuilder("Версия приложения: 3.12.5-mobile-20350507\nМодель устройства: ",
                        deviceModel,
                        "\nВерсия Android: ", Build.VERSION.RELEASE, "\n").append(subscriber)
                        .toString();

                // requireContext throws if the fragment is not attached to a context.
                Context ctx = fragment.requireContext();
                String mailto = "mailto:" + Uri.encode("support@feedback.example") + 
                               "?subject=" + Uri.encode("Android Feedback");
                // This SENDTO intent with a mailto URI serves as the selector, so only e-mail apps
                // match the SEND intent, which still carries the recipient, subject and body as
                // extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse(mailto));

                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Android Feedback");
                emailIntent.putExtra("android.intent.extra.TEXT", message);
                emailIntent.setSelector(intent);

                // resolveActivity returns null when no installed app handles the intent.
                if (emailIntent.resolveActivity(ctx.getPackageManager()) != null) {
                    ctx.startActivity(Intent.createChooser(emailIntent, null));
                } else {
                    // No e-mail app: fall back to a plain text share
                    Intent chooser = Intent.createChooser(
                        new Intent().setAction("android.intent.action.SEND")
                                    .putExtra("android.intent.extra.TEXT", message)
                                    .setType("text/plain"), 
                        null);
                    ctx.startActivity(chooser);
                }
                return;

            case 3:
                NavController dispatch2 = NavigationUtils.navController(fragment);
                Lazy readJson2 = ImageUrls.lazyInstance$delegate;
                dispatch2.navigate(2131362311, null, ImageUrls.createImageOptions());
                return;

            case 4:
                // Both URL branches read a string resource and pass it to UiUtils.openUrl with the
                // fragment's context.
                String privacyPolicyUrl = fragment.getString(2132017667);
                UiUtils.openUrl(fragment.requireContext(), privacyPolicyUrl);
                return;

            default:
                String termsUrl = fragment.getString(2132017813);
                UiUtils.openUrl(fragment.requireContext(), termsUrl);
                return;
        }
    }
}
