/*
 * Tests the TV channel path from server to store. ApiService.getChannels returns groups of
 * channels, sync flattens them in group order, and CollectHelper.collectAll stores them in the
 * in-memory Room database. getAll then reads the channels back with their group fields and current
 * programme. A channel's stored play link is sent through fetchApiMetrics to get its stream. The
 * second test hides a channel on the server between two syncs and checks that the stored list
 * shrinks but keeps the server's order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.room.Room;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
import tv.evrodor.kartinatv.base.dto.ApiResource;
import tv.evrodor.kartinatv.store.local.AppDatabase;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.TVEntity;
import tv.evrodor.kartinatv.tv.dto.TVGroup;

/**
 * The TV channel groups from the stand-in server through ApiService.getChannels (TVEntity), stored
 * in tv_channel through the channel DAO (CollectHelper), read back with their current programme,
 * and a channel's play link asked for its stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TvChannelsTest {
    private BackendStub stub;
    private AppDatabase db;
    private ApiService api;
    private CollectHelper dao;

    @Before
    public void open() throws Exception {
        stub = BackendStub.start(0);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        OkHttpClient plain = new OkHttpClient();
        FormBody login = new FormBody.Builder().add("login", "100100").add("pass", "secret").build();
        String cookie;
        try (Response response = plain.newCall(new Request.Builder().url(stub.baseUrl() + "/api/json/v3/login").post(login).build()).execute()) {
            // Only the name=value part of Set-Cookie is sent back on later requests; a missing
            // header gives null here and a NullPointerException.
            cookie = response.header("Set-Cookie").split(";")[0];
        }
        OkHttpClient client = plain.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build()))
                .build();
        api = new Retrofit.Builder().baseUrl(stub.baseUrl() + "/").client(client)
                .addConverterFactory(KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json")))
                .build().create(ApiService.class);
        dao = new CollectHelper(db);
    }

    @After
    public void close() {
        db.close();
        stub.stop();
    }

    /** Fetches the channel groups and stores all their channels in place of the stored ones. */
    @SuppressWarnings("unchecked")
    private List<TVGroup> sync() throws Exception {
        // The suspend call's result comes back untyped through runBlocking, hence the unchecked
        // cast.
        retrofit2.Response<TVEntity> response = (retrofit2.Response<TVEntity>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.getChannels(cont));
        // Fails fast on an HTTP error, before body(), which Retrofit leaves null for unsuccessful
        // responses, is used.
        assertTrue(response.isSuccessful());
        ArrayList<Object> channels = new ArrayList<>();
        // Channels are joined group by group, so the stored order is the order of the groups, then
        // each group's own order.
        for (TVGroup group : response.body().getGroups()) channels.addAll(group.getChannels());
        // Passes every channel in one call; the second test shows that a channel missing from this
        // list is removed from the store.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CollectHelper.collectAll(dao, channels, cont));
        return response.body().getGroups();
    }

    private List<TVChannel> stored() throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getAll(cont));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelGroupsAreStoredAndReadBackWithProgrammeAndPlayLink() throws Exception {
        List<TVGroup> groups = sync();
        assertEquals(3, groups.size());
        assertEquals("News", groups.get(0).getTitle());

        List<TVChannel> channels = stored();
        // Five channels across three groups; the first group is News, and its first channel is
        // 101.
        assertEquals(5, channels.size());
        TVChannel first = channels.get(0);
        assertEquals(101, first.getId());
        assertEquals("City News", first.getTitle());
        // The group id and title are stored with each channel, so a channel read on its own still
        // carries its group.
        assertEquals(1, first.getGroupId());
        assertEquals("News", first.getGroupTitle());
        assertTrue(first.getTimeshift());
        // The current programme comes back from the epg_ columns.
        assertFalse(first.getEpg().getTitle().isEmpty());
        assertTrue(first.getEpg().getStart() <= first.getEpg().getEnd());
        // The programme read back equals the one the server sent for the same channel, so none of
        // its fields is lost in storage.
        assertEquals(groups.get(0).getChannels().get(0).getEpg(), first.getEpg());
        assertEquals(301, channels.get(4).getId());
        assertEquals("Night", channels.get(4).getGroupTitle());
        assertTrue(channels.get(4).getMature());

        // The stored play link gives the live stream.
        String play = first.getLinks().getPlay().getPath();
        assertEquals("/v3/channel/101/play", play);
        // The stored play path goes to fetchApiMetrics with no extra parameters, and the reply's
        // ApiResource gives the stream URL and its type.
        retrofit2.Response<ApiResource> stream = (retrofit2.Response<ApiResource>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.fetchApiMetrics(play, Collections.emptyMap(), cont));
        assertEquals(stub.baseUrl() + "/media/channel-101.wav", stream.body().url);
        assertEquals("live", stream.body().type);
    }

    @Test
    public void hiddenChannelLeavesTheStoreOnTheNextSync() throws Exception {
        sync();
        assertEquals(5, stored().size());
        // Hides channel 202 on the server, so the answer to the next sync no longer contains it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.sendChannelCommand(202, "hide", 1234L, cont));
        sync();
        List<TVChannel> channels = stored();
        // Five channels minus the hidden 202 leaves four; 301 was last at index 4 and 202 stood
        // before it, so 301 now sits at index 3.
        assertEquals(4, channels.size());
        for (TVChannel channel : channels) assertTrue(channel.getId() != 202);
        // The order the server gave stays.
        assertEquals(201, channels.get(2).getId());
        assertEquals(301, channels.get(3).getId());
    }
}
