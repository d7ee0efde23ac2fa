/*
 * A plain holder with no behaviour: it keeps the given OkHttp client and Json as final fields for
 * others to read.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * The "startru" content source of the source map that SwitchingProvider kind 1 builds: its OkHttp
 * client and the Json its answers are read with.
 */
public final class StartService {
    public final OkHttpClient client;
    public final Json json;

    public StartService(OkHttpClient client, Json json) {
        this.client = client;
        this.json = json;
    }
}
