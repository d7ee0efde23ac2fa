/*
 * Collects flow values and sends each one through invoke, where kind selects the behaviour. Kind 0
 * takes a ShareStatus. When that status is not muted and its invite status maps to a connect event
 * name, it launches a PrefetchSuspendLambda for that name on the activity's lifecycle scope and
 * emits a copy of the latest invite progress status. Any other kind takes an InviteCounter. When
 * invites remain and the path of the activity intent's data is exactly "invite", it clears that
 * data and launches the lambda with "INVITE_SEND".
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.activity.ComponentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Kind 0 reacts to invite status updates. Other kinds react to the invite counter and a pending
 * invite deep link.
 */
public final class DeepLinkHandler implements SuspendAction2, FlowCollector {

    public final int kind;
    /**
     * Supplies the activity and session controller used by both kinds.
     */
    public final PlaybackController2 activity;

    public DeepLinkHandler(CoroutineScope scope, PlaybackController2 playbackController2, int i) {
        this.kind = i;
        this.activity = playbackController2;
    }

    /** Each collected value goes through invoke. */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        return invoke(value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        int kind = this.kind;
        Unit a = Unit.INSTANCE;
        PlaybackController2 cicChannels = this.activity;
        switch (kind) {
            case 0: {
                ShareStatus nw = (ShareStatus) obj;
                RegistrationStatus b = nw.inviteStatus;
                if (!nw.muted) {
                    int i;
                    // A null status maps to -1 and is skipped, as are the values 1 and 2 below.
                    if (b == null) {
                        i = -1;
                    } else {
                        i = SwitchMapHolder.$SwitchMap$unnamed$RegistrationStatus[b.ordinal()];
                    }
                    if (i != -1 && i != 1 && i != 2) {
                        String str;
                        // Ordinals 0 and 5 give no event name, so nothing is launched for them.
                        switch (b.ordinal()) {
                            case 0:
                                str = null;
                                break;
                            case 1:
                                str = "INVITE_CONNECT_SOFT";
                                break;
                            case 2:
                                str = "INVITE_CONNECT_FORCE";
                                break;
                            case 3:
                                str = "INVITE_CONNECT_NOT_AUTHORIZED";
                                break;
                            case 4:
                                str = "INVITE_CONNECT_EXPIRED";
                                break;
                            case 5:
                                str = null;
                                break;
                            default:
                                // Only ordinals outside 0 to 5 reach this point.
                                Errors.unreachable();
                                return null;
                        }
                        if (str != null) {
                            ComponentActivity r = cicChannels.activity;
                            // The delay value 1000 and the event name are handed to the lambda
                            // launched on the activity's lifecycle scope.
                            Long delay = 1000L;
                            BuildersKt.launch(LifecycleKt.getCoroutineScope(r.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchSuspendLambda(delay, r, str, null, null, 16));
                            MutableSharedFlow d = cicChannels.sessionController.invites.progress;
                            // The first replayed status is the base of the copy, or a new
                            // ShareStatus when the replay cache is empty.
                            ShareStatus nw1 = (ShareStatus) CollectionsKt.firstOrNull(d.getReplayCache());
                            // tryEmit never suspends; when the flow cannot take the value at once,
                            // it returns false and emits nothing.
                            d.tryEmit(ShareStatus.copy$default(nw1 == null ? new ShareStatus() : nw1, null, null, 3));
                        }
                    }
                }
                return a;
            }
            default: {
                MainActivity mainActivity = cicChannels.activity;
                InviteCounter bw = (InviteCounter) obj;
                // A null counter does nothing.
                if (bw != null) {
                    // Remaining invites are clamped at zero. For example limit 10 and used 4
                    // give 6 and continue, while used 10 or more gives 0 and stops.
                    long max = Math.max(0L, bw.limit - bw.used);
                    Number number = new Long(max);
                    if ((number.longValue() <= 0L ? null : number) != null) {
                        Intent intent = mainActivity.getIntent();
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                List<String> pathSegments = data.getPathSegments();
                                pathSegments.getClass();
                                // An empty path is turned into null and skipped.
                                if (pathSegments.isEmpty()) {
                                    pathSegments = null;
                                }
                                if (pathSegments != null) {
                                    String str2 = (String) CollectionsKt.firstOrNull(pathSegments);
                                    if (str2 != null) {
                                        String str3 = (String) CollectionsKt.getOrNull(pathSegments, 1);
                                        // "/invite" matches, while "/invite/abc" has a second
                                        // segment and is ignored.
                                        if (str2.equals("invite") && str3 == null) {
                                            // Clearing the data stops the same link from firing
                                            // again when the counter emits later.
                                            mainActivity.getIntent().setData(null);
                                            Long delay = 500L;
                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(mainActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    new PrefetchSuspendLambda(delay, mainActivity, "INVITE_SEND", null, null, 16));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return a;
            }
        }
    }
}
