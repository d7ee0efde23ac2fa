// Stand-in for the Play Store's install-referrer service under Robolectric: answers with no referrer unless a test sets one.
// (In the library's package, because the client implementation it stands in for is package-private.)
package com.android.installreferrer.api;

import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * At start the app asks the install-referrer client for the referrer the store recorded when the
 * app was installed (an "invite..." referrer becomes an invite deep link). On a device the Play
 * Store answers; here this Robolectric shadow (registered in robolectric.properties) answers:
 * "not supported" while no referrer is set, and the referrer a test set with {@link #setReferrer}.
 */
@Implements(className = "com.android.installreferrer.api.InstallReferrerClientImpl")
public class InstallReferrerStandIn {
    private static String referrer;

    /** The referrer the next connections answer with; null for none. */
    public static synchronized void setReferrer(String value) {
        referrer = value;
    }

    @Implementation
    protected void startConnection(InstallReferrerStateListener listener) {
        String value;
        synchronized (InstallReferrerStandIn.class) {
            value = referrer;
        }
        // Calls the listener at once, before returning, unlike the library's client, which reports
        // only later, once the Play Store service is bound.
        listener.onInstallReferrerSetupFinished(value == null
                ? InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
                : InstallReferrerClient.InstallReferrerResponse.OK);
    }

    @Implementation
    protected boolean isReady() {
        synchronized (InstallReferrerStandIn.class) {
            return referrer != null;
        }
    }

    @Implementation
    protected ReferrerDetails getInstallReferrer() {
        // Unlike the library, this never throws IllegalStateException when no connection is up.
        Bundle details = new Bundle();
        synchronized (InstallReferrerStandIn.class) {
            details.putString("install_referrer", referrer);
        }
        return new ReferrerDetails(details);
    }

    @Implementation
    protected void endConnection() {
    }

    @Resetter
    public static synchronized void reset() {
        referrer = null;
    }
}
