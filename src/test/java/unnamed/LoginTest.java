/*
 * Runs a login through the app's real network chain against BackendStub. HostResolver first picks
 * the server and sets ApiUrls.baseUrl, ApiUrls.create then builds ApiService at that URL, and
 * ApiClient wraps the service. The OkHttp client and ApiClient share one CookieManager, so the
 * session cookie set by the login response is later read by createSessionFromCookie. A failed
 * login must surface as an HttpStatusException carrying the server's message and status code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.BackendStub;
import tv.evrodor.kartinatv.account.dto.Account;

/** Login against the backend stand-in, after host selection, through ApiService and ApiClient. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    private BackendStub stub;
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        stub = BackendStub.start(0);
        // baseUrl is static; starting from DEFAULT_HOST makes the chosen host depend on this
        // resolution alone.
        ApiUrls.baseUrl = ApiUrls.DEFAULT_HOST;
        SharedPreferences preferences =
                RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE);
        // The session cookie store of ApiClient, bridged into OkHttp as the backend client's cookie jar.
        CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(cookies)).build();
        HostResolver resolver = new HostResolver(preferences, new ServerChecker(http));
        String host = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> resolver.findAvailableHost(Collections.singletonList(stub.baseUrl()), continuation));
        // Order matters: create below reads ApiUrls.baseUrl, which only a successful resolution
        // sets to the server's URL.
        assertEquals(stub.baseUrl(), host);
        // The backend service as the service factory builds it (kind 2), at the chosen host.
        ApiService service = ApiUrls.create(http, ApiUrls.converter(Json.Default), ApiUrls.baseUrl, ApiService.class);
        client = new ApiClient(service, Json.Default, cookies);
    }

    @After
    public void tearDown() {
        stub.stop();
        ApiUrls.baseUrl = ApiUrls.DEFAULT_HOST;
    }

    private Account login(String login, String pass) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("pass", pass);
        params.put("serial", "test-serial");
        params.put("softid", "android-yb-006");
        // Runs authenticate through requestRunner.execute, as the app does, so the test sees
        // whatever that wrapper makes of the reply; the inner lambda hands the runner's
        // continuation to authenticate.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                client.requestRunner.execute((c) -> client.authenticate(params, c), continuation));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        // fail throws AssertionError, which is an Error rather than an Exception, so a login that
        // succeeds escapes the catch below and fails the test.
        try {
            login("100100", "wrong");
            fail("a wrong password must not log in");
        } catch (Exception e) {
            // The server's message, as ApiClient reads it from the error body and headers.
            assertTrue(e.toString(), e instanceof HttpStatusException);
            assertEquals("Wrong login or password", e.getMessage());
            assertEquals(403, ((HttpStatusException) e).statusCode);
        }
        // Shows the attempt reached the server's login endpoint rather than failing before any
        // request.
        assertTrue(stub.requests().stream().anyMatch(r -> r.startsWith("POST /api/json/v3/login")));
    }

    @Test
    public void rightPasswordYieldsTheAccount() throws Exception {
        Account account = login("100100", "secret");
        // The login comes back as the number 100100, although it was sent as text.
        assertEquals(100100, account.getLogin());
        assertEquals("Basic", account.getPacket().getTitle());
        assertTrue(!account.getSecurity().getSid().isEmpty());
        // The MW_SSID cookie set by the login opens the session on the next call.
        Account again = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                client.requestRunner.execute((c) -> client.createSessionFromCookie(c), continuation));
        // The same account number shows the cookie session belongs to the user who logged in; this
        // call sends no credentials, so without the shared CookieManager it would carry no
        // session.
        assertEquals(100100, again.getLogin());
        assertTrue(stub.requests().stream().anyMatch(r -> r.startsWith("GET /api/json/v3/account")));
    }
}
