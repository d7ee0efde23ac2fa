/*
 * Turns a content id into a playable stream address with one blocking HTTP call. resolve posts a
 * JSON command carrying the id and the stored session, then reads the first file's address from
 * the answer. The client, Json and session store are fixed at construction and shared by every
 * call. resolve blocks its thread, so it belongs off the main thread.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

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

    /**
     * The stream address of the IVI content [id] (a film's or an episode's id): what the source
     * map's "iviru" entry answers when a download (MediaFlowCoroutine.resolveMediaUri, field 2 of
     * the media id) or the details' playback asks for it. The code names no route for it; it is a
     * JSON post to the IVI host's /light/ (the one route the IVI interceptor leaves without the
     * session query, so the body carries the session), whose "result" lists the content's files;
     * the first file's "url" is the address. A failed answer throws IOException.
     */
    public String resolve(String id) throws IOException {
        // LinkedHashMap keeps insertion order, so the body lists method, id and session in that
        // order.
        Map<String, JsonElement> fields = new LinkedHashMap<>();
        fields.put("method", JsonElementKt.JsonPrimitive("content.files"));
        fields.put("id", JsonElementKt.JsonPrimitive(id));
        // With no stored session the field is sent as an empty string.
        fields.put("session", JsonElementKt.JsonPrimitive(session.preferences.getString("session", "")));
        RequestBody body = RequestBody.create(new JsonObject(fields).toString(), MediaType.get("application/json"));
        Request request = new Request.Builder().url("https://api.ivi.ru/light/").post(body).build();
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = ApiUrls.withLocalHosts(client).newCall(request).execute()) {
            ResponseBody answer = response.body();
            // The body is read before the status check so that a failed answer's text goes into
            // the IOException message; a missing body counts as empty text.
            String text = answer == null ? "" : answer.string();
            if (!response.isSuccessful()) {
                throw new IOException("content " + id + ": HTTP " + response.code() + " " + text);
            }
            // A "result" or "files" member that is missing or of another JSON type makes these
            // calls throw a runtime exception rather than IOException.
            JsonObject result = JsonElementKt.getJsonObject(
                    JsonElementKt.getJsonObject(json.parseToJsonElement(text)).get("result"));
            JsonArray files = JsonElementKt.getJsonArray(result.get("files"));
            if (files.isEmpty()) {
                throw new IOException("content " + id + " has no files");
            }
            // Only the first file's "url" is used; any further files are ignored.
            return JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(files.get(0)).get("url")).getContent();
        }
    }
}
