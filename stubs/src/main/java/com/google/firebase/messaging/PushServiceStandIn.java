// Stand-in for the push service (Firebase Cloud Messaging) under Robolectric: hands the app a local token.
// (In the library's package, because the constructor it stands in for takes package-private types.)
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Provider;

import java.util.UUID;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * The app asks {@code FirebaseMessaging.getInstance().getToken()} at start; on a device Google's
 * push service answers, here nothing can. This Robolectric shadow (registered in
 * robolectric.properties) gives one instance whose token is a random local value, so the app's
 * own handling of the token (stored under the preference "push", sent at login) runs. Nothing
 * else of the push service is stood in for.
 */
@Implements(FirebaseMessaging.class)
public class PushServiceStandIn {
    private static FirebaseMessaging instance;
    private static final String TOKEN = "local-" + UUID.randomUUID();

    @Implementation
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            Class<?>[] types = {FirebaseApp.class, FirebaseInstanceIdInternal.class, Provider.class, Subscriber.class,
                    Metadata.class, GmsRpc.class, Executor.class, Executor.class, Executor.class};
            // Needs no initialized FirebaseApp, unlike the library, whose getInstance throws
            // IllegalStateException without one.
            instance = Shadow.newInstance(FirebaseMessaging.class, types, new Object[types.length]);
        }
        return instance;
    }

    /** The push service's own set-up (app, installations, RPC to Google Play services) is not stood in for. */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, Provider<?> transport, Subscriber subscriber,
            Metadata metadata, GmsRpc rpc, Executor task, Executor init, Executor file) {
    }

    @Implementation
    public Task<String> getToken() {
        // An already completed task with one fixed value per run, even across reset; the library's
        // may complete only after fetching a token.
        return Tasks.forResult(TOKEN);
    }

    @Resetter
    public static synchronized void reset() {
        instance = null;
    }
}
