/*
 * The callback reads its state from two shared-preference stores and drives a small state machine
 * before the press is passed on. A fallback counter picks a waiting period after the stored
 * fallback time. An engagement counter then counts qualifying presses up to 9. After that, each
 * further press picks a notification-state sync from the POST_NOTIFICATIONS permission status.
 * Every path except the boarding one ends by disabling the callback and re-dispatching the press.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment;
import static unnamed.Injector.locator;

/**
 * The back press of the main screen's fragments (BindingFragment registers it through a
 * LauncherCallback): a boarding fragment finishes the activity, a details screen (SelectionAware: the
 * IVI, media library and Start details) runs the push-engagement prompt bookkeeping, with no prompt while
 * its player holds an item, then the press goes on to the activity's dispatcher.
 */
public final class BackPressAction implements Function1 {
    public final BindingFragment fragment;
    public final AppCompatActivity activity;

    public BackPressAction(BindingFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        // The cast fails at construction unless the activity is an AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingFragment fragment = this.fragment;
        AppCompatActivity activity = this.activity;
        // The argument is the OnBackPressedCallback this function is bound to, and getClass makes
        // a null argument fail at once.
        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
        callback.getClass();
        // A boarding fragment ends the activity directly and never forwards the back
        // press.
        if (fragment instanceof BoardingFragment) {
            ((BoardingFragment) fragment).handleInviteReferrer();
            activity.finish();
            return Unit.INSTANCE;
        }
        if (fragment instanceof SelectionAware) {
            String channelNameKey = NotificationHelper2.CHANNEL_NAME_KEY;
            // This is read before the checks below. When it is true and the counter has reached 9,
            // the press does nothing more and the counter stays at 9, so the next qualifying press
            // lands in the same branch again.
            boolean promptHandled = ((SelectionAware) fragment).hasSelection();
            // The engagement and prompt bookkeeping runs only while app notifications
            // are turned off. Otherwise the method goes straight to the back press.
            if (!((NotificationHelper) NotificationHelper2.defaultSpec.getValue()).notificationManager.areNotificationsEnabled()) {
                long now = System.currentTimeMillis();
                // The fallback values come from Injector.preferences and the engagement counter
                // from locator, and both are looked up for the activity.
                SharedPreferences preferences = (SharedPreferences) Injector.preferences.get(activity);
                // A missing fallback counter reads as 3, which selects the interval of -1 below.
                int fallbackCounter = preferences.getInt("push_engagement_fallback_counter", 3);
                // A negative fallback counter turns off the prompt logic entirely.
                // Only a trace is sent.
                if (fallbackCounter < 0) {
                    Timber.Forest logger = Timber.Forest;
                    Object[] logArgs = new Object[0];
                    logger.getClass();
                    AppLog.trace(logArgs);
                } else {
                    // Waiting period before the next prompt depends on the fallback counter
                    long interval = 2592000000L;
                    // Counter 0 or any value above 3 keeps 2592000000 ms, and 1 or 2 use
                    // 1209600000 ms. Example: counter 1 and a fallback time stored 1000000000 ms
                    // ago give elapsed = 1000000000 - 1209600000 = -209600000, so nothing further
                    // happens on this press.
                    if (fallbackCounter == 1 || fallbackCounter == 2) {
                        interval = 1209600000L;
                    } else if (fallbackCounter == 3) {
                        interval = -1L;
                    }
                    // With no stored fallback time, getLong returns now, so elapsed is
                    // 0 minus interval. That is 1 for counter 3 and negative for the
                    // other counters. The rest of the branch runs only when elapsed is
                    // at least 0.
                    long elapsed = now - preferences.getLong("push_engagement_fallback_time", now) - interval;
                    Timber.Forest logger = Timber.Forest;
                    Object[] logArgs = new Object[0];
                    logger.getClass();
                    AppLog.trace(logArgs);
                    if (elapsed >= 0L) {
                        SharedPreferences counterPreferences = (SharedPreferences) locator.get(activity);
                        long engagementCounter = counterPreferences.getLong("push_engagement_counter", 0L);
                        // Each qualifying pass adds one to the engagement counter
                        // until it reaches 9. Starting from 0, the prompt branch is
                        // reached only on the tenth qualifying pass.
                        if (engagementCounter < 9L) {
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the next press already reads the new count.
                            SharedPreferences.Editor editor = counterPreferences.edit();
                            editor.getClass();
                            editor.putLong("push_engagement_counter", engagementCounter + 1L);
                            editor.apply();
                        } else if (!promptHandled) {
                            // POST_NOTIFICATIONS is a runtime permission only from API
                            // 33, so older versions skip the permission check.
                            if (Build.VERSION.SDK_INT < 33) {
                                // Below API 33, and when no rationale is to be shown, the sync
                                // gets false. Only the rationale case passes true.
                                NotificationHelper2.syncNotificationState(activity, false);
                            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                                // With the permission already granted, only a trace is written and
                                // nothing is synced.
                                AppLog.trace();
                            } else if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                                NotificationHelper2.syncNotificationState(activity, true);
                            } else {
                                NotificationHelper2.syncNotificationState(activity, false);
                            }
                        }
                    }
                }
            }
        }
        // The callback is disabled before the press is re-dispatched. While it is
        // still enabled, the dispatcher would hand the same press back to this
        // callback.
        callback.setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
