/*
 * Holds the backend base URL and builds the Retrofit services, with an option to send every
 * outside host to a local base URL. create wraps the given client with withLocalHosts and adds the
 * given converter, so every service gets the redirect. The system property is read on each
 * request, so setting or clearing it takes effect without rebuilding any client.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import kotlinx.serialization.json.Json
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The backend base URL: the Retrofit services of the backend, the session cookie and the image
 * paths are built on it. Host selection sets it to the host that answered `check.html` (and stores
 * that host in the pref "host"); until then it is the default host.
 *
 * The system property [LOCAL_PROPERTY], when it holds a base URL such as `http://127.0.0.1:8080`,
 * points the fixed outside hosts the code names (the catalogue APIs, ads, statistics) at that
 * address and makes it the fallback backend host. Without it the code's own URLs stay.
 */
object ApiUrls {
    const val DEFAULT_HOST = "https://api.example"
    const val LOCAL_PROPERTY = "api.local.base"

    /**
     * Volatile, so a host chosen on one thread is seen by threads that read it later.
     */
    @JvmField
    @Volatile
    var baseUrl: String = DEFAULT_HOST

    /** The base URL from [LOCAL_PROPERTY], or null when it is not set. */
    @JvmStatic
    fun local(): String? = System.getProperty(LOCAL_PROPERTY)?.takeIf { it.isNotBlank() }

    /**
     * [client] with one more interceptor that, while [LOCAL_PROPERTY] is set, sends each request
     * for a host other than this machine to the same path and query on the local base URL.
     */
    @JvmStatic
    fun withLocalHosts(client: OkHttpClient): OkHttpClient =
        client.newBuilder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // A property value that does not parse as a URL counts as unset and leaves the request
            // alone.
            val target = local()?.toHttpUrlOrNull()
            val host = request.url.host
            // Requests that already go to a loopback host pass through unchanged.
            if (target == null || host == "127.0.0.1" || host == "localhost" || host == "::1") {
                chain.proceed(request)
            } else {
                // Only scheme, host and port change, so any path in the local base URL is dropped
                // while the request keeps its own path and query. For example, a local base on
                // http port 8080 turns an https request on port 443 into an http request on port
                // 8080 with the same path and query.
                val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }).build()

    /** The kotlinx-serialization converter the Retrofit services decode their JSON with. */
    @JvmStatic
    fun converter(json: Json): Converter.Factory = json.asConverterFactory("application/json".toMediaType())

    /**
     * The Retrofit [service] at [baseUrl] over [client] (through [withLocalHosts]), decoding with
     * [converter]: how the service factory builds each service interface.
     */
    @JvmStatic
    fun <T> create(client: OkHttpClient, converter: Converter.Factory, baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .addConverterFactory(converter)
            .baseUrl(baseUrl)
            .client(withLocalHosts(client))
            .build()
            .create(service)
}
