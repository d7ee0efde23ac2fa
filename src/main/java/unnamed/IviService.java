package unnamed;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * The "iviru" content source of the source map that SwitchingProvider kind 1 builds: its OkHttp
 * client, the Json its answers are read with, and the IVI session store.
 */
public final class IviService {
    public final OkHttpClient client;
    public final Json json;
    public final Dispatcher2 session;

    public IviService(OkHttpClient client, Json json, Dispatcher2 session) {
        this.client = client;
        this.json = json;
        this.session = session;
    }
}
