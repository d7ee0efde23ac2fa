/*
 * Exercises the radio path from network to screen. PlaylistRequest fetches the radio list through
 * ApiService, stores it with the radio channel DAO of an in-memory Room database, and serves it as
 * a flow. prepare turns a channel's play link into a stream URL, and RadioViewModel reads the list
 * and publishes the channel asked for. Setup logs in by hand and adds the session cookie to every
 * request, so no host resolution takes part. The second test stops the server first and checks
 * that the callback form of load reports null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;
import androidx.room.Room;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import stubs.BackendStub;
import tv.evrodor.kartinatv.store.local.AppDatabase;

import static org.robolectric.Shadows.shadowOf;

/**
 * The radio list from the stand-in server through ApiService.getRadio (RadioEntity), stored
 * through the radio DAO by PlaylistRequest, opened by RadioViewModel, its stream asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioChannelsTest {
    private BackendStub stub;
    private AppDatabase db;
    private PlaylistRequest repository;

    @Before
    public void open() throws Exception {
        stub = BackendStub.start(0);
        // By default Room refuses queries on the main thread, and Robolectric runs the test on the
        // main thread, where the DAO is called directly.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        OkHttpClient plain = new OkHttpClient();
        FormBody login = new FormBody.Builder().add("login", "100100").add("pass", "secret").build();
        String cookie;
        try (Response response = plain.newCall(new Request.Builder().url(stub.baseUrl() + "/api/json/v3/login").post(login).build()).execute()) {
            // Keeps only the name=value part of the Set-Cookie header and drops attributes such as
            // Path; if the login sets no cookie, header returns null and setup fails with a
            // NullPointerException.
            cookie = response.header("Set-Cookie").split(";")[0];
        }
        OkHttpClient client = plain.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build()))
                .build();
        // Retrofit requires a base URL that ends in a slash, hence the appended "/".
        ApiService api = new Retrofit.Builder().baseUrl(stub.baseUrl() + "/").client(client)
                .addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json")))
                .build().create(ApiService.class);
        repository = new PlaylistRequest(api, db.radioChannelDao());
    }

    @After
    public void close() {
        db.close();
        stub.stop();
    }

    @Test
    public void radioListIsFetchedStoredAndOpened() throws Exception {
        // Takes only the first list the flow emits.
        List<RadioChannel> channels = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.load(true), cont));
        assertEquals(2, channels.size());
        assertEquals("Radio Jazz", channels.get(0).title);
        assertEquals(502, channels.get(1).channelId);
        assertEquals(stub.baseUrl() + "/img/radio-501.png", channels.get(0).vodIcon.icon1x1);
        assertEquals("/v3/radio/501/play", channels.get(0).links.getPlay().getPath());
        // The list read back from radio_channel is the one the server sent.
        assertEquals(channels, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> db.radioChannelDao().getAll(cont)));

        // The player asks the channel's play link for its stream.
        RadioPlaybackData data = new RadioPlaybackData(channels.get(0), "Radio Jazz", 110);
        // The play link /v3/radio/501/play must resolve to the .wav URL the server hands back,
        // with the server's base URL in front.
        assertEquals(stub.baseUrl() + "/media/radio-501.wav", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.prepare(data), cont)));

        // The screen's view model loads the stored list and opens the requested channel.
        RadioViewModel viewModel = new RadioViewModel(repository, new CacheStore());
        // Asks for channel 502, the second of the two, so the published channel must be Radio Talk
        // rather than the first one.
        RadioViewModel.loadChannels(viewModel, false, true, 502, 0);
        // Polls up to 100 rounds of 50 ms, about 5 seconds, idling the paused main looper each
        // round so that values posted to LiveData are delivered.
        for (int i = 0; i < 100 && viewModel.channelClicks.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Radio Talk", viewModel.channelClicks.getValue().title);
        assertEquals(channels, viewModel.channels.getValue());
    }

    @Test
    public void aStationAskedForWhileTheServerIsDownComesBackAsNone() throws Exception {
        stub.stop();
        // A one-element array lets the lambda store its argument; the placeholder tells "not
        // called yet" apart from a null answer.
        Object[] answer = {"none yet"};
        PlaylistRequest.load(repository, 502, true, channel -> answer[0] = channel, 0);
        // Uses the same 5-second poll; the loop ends as soon as the callback has run, even when it
        // passed null.
        for (int i = 0; i < 100 && "none yet".equals(answer[0]); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(answer[0]);
    }
}
