/*
 * Checks how HostResolver picks a backend host. Each candidate URL is asked for check.html through
 * ServerChecker, and only a host whose answer is StreamBox is kept. The kept host is written both
 * to the "host" preference and to the static ApiUrls.baseUrl. Two local servers act as candidates:
 * BackendStub, and a plain HttpServer that answers every path with other text, so the resolver
 * must skip a host that is reachable but wrong. The last test sets the local system property,
 * which supplies the fallback host list and makes ApiUrls.withLocalHosts send requests for fixed
 * hosts to BackendStub.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.BackendStub;

/** Host selection against the backend stand-in: check.html must answer StreamBox. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostSelectionTest {
    private BackendStub stub;
    private HttpServer other;
    private SharedPreferences preferences;
    private HostResolver resolver;

    @Before
    public void setUp() throws Exception {
        // The property is global to the JVM and the last test sets it, so it is cleared here and
        // in tearDown to keep Hosts.getFallbacks empty for the other tests.
        System.clearProperty(ApiUrls.LOCAL_PROPERTY);
        stub = BackendStub.start(0);
        // A server that answers check.html with something other than StreamBox.
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context "/" matches every request path, so check.html here returns 200 with a body
        // that is not StreamBox.
        other.createContext("/", exchange -> {
            byte[] body = "NotStreamBox".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE);
        resolver = new HostResolver(preferences, new ServerChecker(new OkHttpClient()));
        // baseUrl is static and the resolver overwrites it on success; resetting it lets the
        // second test show that a failed search leaves DEFAULT_HOST in place.
        ApiUrls.baseUrl = ApiUrls.DEFAULT_HOST;
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiUrls.LOCAL_PROPERTY);
        other.stop(0);
        stub.stop();
    }

    private String otherUrl() {
        return "http://127.0.0.1:" + other.getAddress().getPort();
    }

    /**
     * Runs the suspending findAvailableHost to completion on the test thread; the lambda passes on
     * the continuation that Kotlin adds as the last parameter.
     */
    private String find(List<String> hosts) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> resolver.findAvailableHost(hosts, continuation));
    }

    @Test
    public void keepsTheHostThatAnswersStreamBox() throws Exception {
        // The wrong-answer host comes first, so getting the stub's URL back shows the resolver
        // moved past it to the next candidate.
        assertEquals(stub.baseUrl(), find(Arrays.asList(otherUrl(), stub.baseUrl())));
        assertEquals(stub.baseUrl(), preferences.getString("host", null));
        assertEquals(stub.baseUrl(), ApiUrls.baseUrl);
        assertTrue(stub.requests().contains("GET /check.html"));
    }

    @Test
    public void dropsHostsThatAnswerOtherwiseOrNotAtAll() throws Exception {
        int closedPort;
        // Binds a free loopback port and closes it at once, giving a URL where nothing listens, so
        // the connection fails instead of answering.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertNull(find(Arrays.asList(otherUrl(), "http://127.0.0.1:" + closedPort)));
        // An empty candidate list yields null.
        assertNull(find(Collections.emptyList()));
        assertNull(preferences.getString("host", null));
        assertEquals(ApiUrls.DEFAULT_HOST, ApiUrls.baseUrl);
    }

    @Test
    public void localSettingGivesTheFallbackAndRedirectsFixedHosts() throws Exception {
        assertEquals(Collections.emptyList(), Hosts.getFallbacks());
        System.setProperty(ApiUrls.LOCAL_PROPERTY, stub.baseUrl());
        assertEquals(Collections.singletonList(stub.baseUrl()), Hosts.getFallbacks());
        assertEquals(stub.baseUrl(), find(Hosts.getFallbacks()));

        // Wraps the client so that a URL on the fixed external host below is sent to the
        // BackendStub named by the property, which the stub's request log then confirms.
        OkHttpClient client = ApiUrls.withLocalHosts(new OkHttpClient());
        Request request = new Request.Builder().url("https://ad.mediaprovider.example/api/json/policy").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        assertTrue(stub.requests().contains("GET /api/json/policy"));
    }
}
