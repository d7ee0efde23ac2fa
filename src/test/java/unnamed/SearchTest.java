/*
 * Drives the search view model over real HTTP against a local BackendStub, with Robolectric
 * supplying the Android main looper. Setup logs in with a plain client, keeps the session cookie
 * and sends it on every Retrofit call through an interceptor, so the API, repository and view
 * model all share one logged-in client. Each test starts view model jobs, waits for them with
 * await, then reads the results, focusId and filters values and checks the server's request log.
 * The server is stopped after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import stubs.BackendStub;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaSearchItem;

/**
 * The search screen's data chain against the stand-in server: SearchViewModel asks SearchRepository
 * (ApiService) for matching channels and VOD items, stores the query in the search history and
 * clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {
    private BackendStub stub;
    private SearchViewModel viewModel;

    @Before
    public void open() throws Exception {
        stub = BackendStub.start(0);
        OkHttpClient plain = new OkHttpClient();
        FormBody login = new FormBody.Builder().add("login", "100100").add("pass", "secret").build();
        String cookie;
        try (Response response = plain.newCall(new Request.Builder().url(stub.baseUrl() + "/api/json/v3/login").post(login).build()).execute()) {
            // Only the name=value pair before the first semicolon is kept, dropping cookie
            // attributes; if the response has no Set-Cookie header this throws and the test fails
            // in setup.
            cookie = response.header("Set-Cookie").split(";")[0];
        }
        OkHttpClient client = plain.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build()))
                .build();
        // The trailing slash is needed because Retrofit rejects a base URL that does not end in
        // one.
        ApiService api = new Retrofit.Builder().baseUrl(stub.baseUrl() + "/").client(client)
                .addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json")))
                .build().create(ApiService.class);
        viewModel = new SearchViewModel(new SearchRepository(api, Json.Default), new CacheStore());
    }

    @After
    public void close() {
        stub.stop();
    }

    /**
     * Polls up to 200 times at 25 ms intervals, about five seconds, idling the main looper each
     * round so work posted to the main thread can run. The final idle flushes anything posted as
     * the job completed, and the assertion fails the test on timeout.
     */
    private void await(Job job) throws InterruptedException {
        for (int i = 0; i < 200 && !job.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the search view model's job did not finish", job.isCompleted());
    }

    private List<String> titles(String source) {
        List<String> out = new ArrayList<>();
        // Each result group pairs a source name with its items, and only groups whose name equals
        // source are read, keeping item order; items that are not TVChannel are cast to
        // MediatekaSearchItem.
        for (Pair<String, List<Object>> group : viewModel.results.getValue()) {
            if (!group.getFirst().equals(source)) continue;
            for (Object item : group.getSecond()) {
                out.add(item instanceof TVChannel ? ((TVChannel) item).getTitle() : ((MediatekaSearchItem) item).getTitle());
            }
        }
        return out;
    }

    @Test
    public void queryFindsChannelsAndVodAndLandsInHistory() throws Exception {
        // Two VOD items of two services match, no channel does.
        await(viewModel.search("harbour"));
        assertEquals(List.of("Silent Harbour", "Harbour Watch"), titles("mediateka"));
        assertEquals(List.of(), titles("channels"));
        assertEquals("harbour", viewModel.focusId.getValue());

        // A channel title matches.
        await(viewModel.search("City"));
        assertEquals(List.of("City News"), titles("channels"));

        // Nothing matches: the empty result.
        await(viewModel.search("qwxyz"));
        assertTrue(viewModel.results.getValue().isEmpty());
        // Confirms the query reached the server as a search request with limit 30 and EPG, so the
        // empty result is not a skipped call.
        assertTrue(stub.requests().stream().anyMatch(r -> r.startsWith("GET /api/json/v3/search/services?query=qwxyz&limit=30&with-epg")));

        // Each query landed in the history, newest first.
        assertEquals(List.of("qwxyz", "City", "harbour"), viewModel.filters.getValue());

        // A short query shows the history and searches nothing.
        await(viewModel.search("ha"));
        assertTrue(viewModel.results.getValue().isEmpty());
        assertEquals(3, viewModel.filters.getValue().size());

        // Clearing the history removes the queries on the server too.
        await(viewModel.clearHistory());
        assertTrue(viewModel.filters.getValue().isEmpty());
        assertTrue(stub.requests().stream().anyMatch(r -> r.startsWith("DELETE /api/json/v3/search-history")));
        // A search with an empty query after clearing must not put anything back into the history.
        await(viewModel.search(""));
        assertTrue(viewModel.filters.getValue().isEmpty());
    }

    @Test
    public void aSearchWhileTheServerIsDownEndsWithNoResultsAndNoCrash() throws Exception {
        // Stopping the server first makes the request fail at connection time.
        stub.stop();
        Throwable[] crash = {null};
        // The previous global handler is saved and restored in finally so later tests keep normal
        // crash handling.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A one-element array is used because the lambda can only capture effectively final
        // locals.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            await(viewModel.search("harbour"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // String.valueOf turns any captured exception into the failure message, and gives "null"
        // when nothing crashed.
        assertNull(String.valueOf(crash[0]), crash[0]);
        assertTrue(viewModel.results.getValue().isEmpty());
        assertEquals("harbour", viewModel.focusId.getValue());
    }
}
